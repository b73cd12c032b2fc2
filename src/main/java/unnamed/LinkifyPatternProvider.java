/*
 * Implements QMUILinkify.d, whose one shown method returns a java.util.regex Pattern.
 */
package unnamed;

import com.qmuiteam.qmui.link.QMUILinkify;

import java.util.regex.Pattern;

public final class LinkifyPatternProvider implements QMUILinkify.d {
    @Override
    public Pattern a() {
        return ((QMUILinkify.e) null).a();
    }
}
