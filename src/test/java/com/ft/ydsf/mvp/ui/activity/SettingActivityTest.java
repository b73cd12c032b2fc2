/*
 * Exercises the settings screen and the about and feedback screens it opens, signed in through
 * ServerTest. Each test reaches its screen the way the app does: the Mine tab's setting row leads
 * to SettingActivity, and its rows lead on. Every activity is built from the intent the previous
 * one recorded. The answer and choose helpers tap the latest dialog. The Images provider stands in
 * for MediaStore's image query, so the local picker lists one file. The feedback tests fill the
 * form step by step and read what the server stored.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.bean.UserBean;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImagePicker;
import unnamed.UserSession;

/** Settings, about, and feedback with a picture from the local picker or the camera. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ServerTest {

    static SettingActivity openSettings() throws Exception {
        // Goes through the Mine screen's setting row, so SettingActivity gets the same intent the
        // app would give it.
        return Robolectric.buildActivity(SettingActivity.class, MineTest.tap(MineTest.openMine(), R.id.layout_setting)).setup().get();
    }

    /**
     * Returns the intent this activity started, or null when the click started nothing.
     */
    static Intent tap(Activity activity, int id) {
        click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a button of the dialog on top. */
    static void answer(int button) {
        // Fails with NullPointerException if no dialog has been shown, or if the dialog lacks the
        // button.
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /** Taps a choice of the list dialog on top. */
    static void choose(int index) {
        // The dialog's layout_items children are the choices in order; index 0 is the first.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_items)).getChildAt(index));
    }

    @Test
    public void settingsShowAndClearTheCacheAndOpenTheirScreens() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture");
        // 4096 zero bytes in the cache folder make the cache size shown above "0KB".
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity setting = openSettings();
        assertNotEquals("0KB", setting.tvCache.getText().toString());
        assertTrue(cached.exists());
        // Clearing needs the confirm button of the dialog that follows. Afterwards the label reads
        // "0KB" and the file is gone.
        click(setting.findViewById(R.id.layout_clear));
        answer(R.id.tv_confirm);
        assertEquals("0KB", setting.tvCache.getText().toString());
        assertFalse(cached.exists());

        Intent password = tap(setting, R.id.layout_security);
        assertEquals(ForgetPasswordActivity.class.getName(), password.getComponent().getClassName());
        // The security row reuses the password-reset screen with from set to 1.
        assertEquals(1, password.getIntExtra("from", 0));

        // On the event bus: a refresh stores the member as the server has it.
        UserBean user = UserSession.getUser();
        // Blanks the stored name, so the wait below can only pass once the refresh has stored the
        // server's name. The token must survive that refresh unchanged.
        user.setName("");
        UserSession.saveUser(user);
        MineTest.postRefresh();
        until(() -> "张小明".equals(UserSession.getUser().getName()));
        assertEquals(user.getToken(), UserSession.getToken());
    }

    @Test
    public void logoutAfterConfirmForgetsTheMember() throws Exception {
        SettingActivity setting = openSettings();
        click(setting.findViewById(R.id.tv_logout));
        // Cancel leaves the session as it was. Only confirm clears the user, starts LoginActivity
        // and finishes the settings screen.
        answer(R.id.tv_cancel);
        assertEquals("13800000001", UserSession.getUser().getMobile());
        click(setting.findViewById(R.id.tv_logout));
        answer(R.id.tv_confirm);
        assertNull(UserSession.getUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aboutDialsTheHotlineAfterConfirmAndOpensThePages() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, tap(openSettings(), R.id.layout_about_us)).setup().get();
        // The customer row asks first. The dial intent with the tel: number is started only after
        // confirm.
        click(about.findViewById(R.id.layout_customer));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定拨打客服电话4001234567吗？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        answer(R.id.tv_confirm);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        // The agreement and privacy rows open the same bundled page, told apart by type 1 or 2 in
        // the "url" extra.
        assertEquals("file:///android_asset/www/protocol-privacy.html?type=1", tap(about, R.id.layout_agreement).getStringExtra("url"));
        assertEquals("file:///android_asset/www/protocol-privacy.html?type=2", tap(about, R.id.layout_privacy).getStringExtra("url"));
    }

    /** MediaStore's images as the local picker reads them: one picture in the folder "Camera". */
    public static class Images extends ContentProvider {
        /**
         * Must be set before the provider is registered. query puts this value in the DATA column,
         * so the picker lists that file.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Ignores the uri and every argument, and always returns the same single row. The row
            // has id 1, bucket "Camera", bucket id 7, the DATA path and size 4, which matches the
            // 4-byte file the test writes. The other operations change nothing and return null or
            // 0.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE});
            rows.addRow(new Object[]{1, "Camera", 7, path, 4});
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static FeedbackActivity openFeedback() throws Exception {
        // Granting camera and storage permissions beforehand makes the permission checks in the
        // picker and camera paths pass without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(FeedbackActivity.class, tap(openSettings(), R.id.layout_feedback)).setup().get();
    }

    /**
     * Taps the picture slot and picks a source from the list dialog: 0 is the local picker and 1
     * is the camera in these tests. It then polls for a started-for-result intent with a positive
     * requestCode. Intents taken from the queue with requestCode 0 or less are dropped. The
     * one-element array lets the lambda hand back what it took.
     */
    static ShadowActivity.IntentForResult pick(FeedbackActivity feedback, int source) throws Exception {
        click(feedback.ivPic);
        choose(source);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        until(() -> (started[0] = shadowOf(feedback).getNextStartedActivityForResult()) != null && started[0].requestCode > 0);
        return started[0];
    }

    @Test
    public void feedbackWithAPictureFromTheLocalPickerIsUploadedThenStored() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        Images.path = picture.getPath();
        // Registers Images under the "media" authority that MediaStore uris use, so the picker's
        // query reaches it.
        Robolectric.setupContentProvider(Images.class, "media");
        FeedbackActivity feedback = openFeedback();
        click(feedback.tvType);
        // The second type choice shows "意见反馈", and the server later stores it as type "2".
        choose(1);
        assertEquals("意见反馈", feedback.tvType.getText().toString());

        ShadowActivity.IntentForResult album = pick(feedback, 0);
        ImageLocalAllActivity picker = Robolectric.buildActivity(ImageLocalAllActivity.class, album.intent).setup().get();
        assertEquals("所有图片", picker.tvTitle.getText().toString());
        click(picker.tvTitle);
        // Opening the bucket list and tapping its second entry filters the pictures to "Camera"
        // and hides the list.
        click(picker.mRecyclerViewBucket.getChildAt(1));
        assertEquals("Camera", picker.tvTitle.getText().toString());
        assertEquals(android.view.View.GONE, picker.mRecyclerViewBucket.getVisibility());
        click(picker.mRecyclerView.getChildAt(0));
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results between activities, so the picker's result is
        // passed to the feedback screen by hand. That sets picPath.
        shadowOf(feedback).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(picture.getPath(), feedback.picPath);

        feedback.etTitle.setText("借阅");
        feedback.etContent.setText("找不到书");
        feedback.etContact.setText("13800000001");
        // Submitting uploads the picture first. The stored attachPath starts with
        // "/files/upload/", and then the screen finishes.
        click(feedback.tvConfirm);
        until(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.lastFeedback();
        assertEquals("2", stored.get("type").getAsString());
        assertEquals("1", stored.get("relMemberId").getAsString());
        assertEquals("张小明", stored.get("memberName").getAsString());
        assertTrue(stored.get("attachPath").getAsString().startsWith("/files/upload/"));
    }

    @Test
    public void feedbackIsRefusedUntilComplete() throws Exception {
        FeedbackActivity feedback = openFeedback();
        // Each click shows the refusal for the first missing field. The loop fills only that
        // field, so the next click shows the next refusal. Contact is never filled in the loop, so
        // nothing is ever sent.
        String[] refusals = {"请选择问题类型", "请输入主题", "请输入问题描述", "请选择图片", "请输入联系方式"};
        for (String refusal : refusals) {
            click(feedback.tvConfirm);
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
            if (feedback.feedbackType == 0) {
                click(feedback.tvType);
                choose(0);
            } else if (feedback.etTitle.length() == 0) {
                feedback.etTitle.setText("t");
            } else if (feedback.etContent.length() == 0) {
                feedback.etContent.setText("c");
            } else if (feedback.picPath == null) {
                // The camera writes its picture to the file it was given.
                pick(feedback, 1);
                // Stands in for the camera: a byte is written to the file ImagePicker handed out,
                // then the camera result arrives with no data. picPath then becomes that file's
                // path.
                Files.write(ImagePicker.getInstance().cameraFile.toPath(), new byte[]{1});
                feedback.onActivityResult(ImagePicker.REQUEST_CAMERA, Activity.RESULT_OK, null);
                assertEquals(ImagePicker.getInstance().cameraFile.getPath(), feedback.picPath);
            }
        }
        assertNull(server.lastFeedback());

        // An answer that is no envelope: nothing is stored, the button works again.
        feedback.etContact.setText("13800000001");
        String feedbackPath = Url.feedback;
        // Url.feedback is a shared static field, so the swapped path is restored in finally even
        // when the wait fails. Other tests then see the real path.
        Url.feedback = "/files/answer.png";
        try {
            click(feedback.tvConfirm);
            // The button is enabled again only after the request has ended, so this wait marks the
            // end of the submit.
            until(feedback.tvConfirm::isEnabled);
        } finally {
            Url.feedback = feedbackPath;
        }
        assertNull(server.lastFeedback());

        // The server out of reach: the upload fails, nothing is stored, the button works again.
        server.stop();
        click(feedback.tvConfirm);
        until(feedback.tvConfirm::isEnabled);
        assertFalse(feedback.isFinishing());
    }
}
