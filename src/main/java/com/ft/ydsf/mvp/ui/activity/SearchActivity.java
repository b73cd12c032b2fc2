/*
 * Search screen that shows one fragment at a time in fragment_container: either a keyword list or
 * a book list for a chosen name. SearchActivity_ViewBinding binds etSearch. initView then attaches
 * the editor-action listener and the text watcher, and both of them receive this activity. The
 * binding also routes taps on the cancel and clear views to onClick.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.mvp.ui.fragment.BookListFragment;
import com.ft.ydsf.mvp.ui.fragment.KeywordListFragment;

import unnamed.ActivityDelegate;
import unnamed.ErrorHandler;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;

public class SearchActivity extends MVPActivity<Object> implements ActivityDelegate {

    public String keyword;
    public EditText etSearch;
    /**
     * Built when the activity object is constructed, with this activity as its argument and before
     * any view exists.
     */
    public TextWatcher textWatcher = new SearchTextWatcher(this);


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        etSearch.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {

    }

    /**
     * Each call puts a new KeywordListFragment for this keyword into fragment_container.
     */
    public final void showKeywordFragment(String keyword) {
        KeywordListFragment keywordListFragment = KeywordListFragment.newInstance(keyword);
        // replace drops whatever fragment was shown before, so the keyword list and the book list
        // never stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, keywordListFragment).commit();
    }

    /**
     * 显示BookList界面
     */
    public void showBookList(String bookName) {
        ErrorHandler.hideSoftInput(this);
        // setText also notifies textWatcher, because it is still attached to etSearch.
        etSearch.setText(bookName);
        BookListFragment bookListFragment = BookListFragment.newInstance(bookName, true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, bookListFragment).commit();
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:{
                finish();
            }break;
            case R.id.iv_clear:{
                // Clearing the editable also notifies textWatcher.
                etSearch.getText().clear();
            }break;
        }
    }
}
