/*
 * Holds a debug flag read once from the application's manifest flags. It also holds enums that
 * each pair a constant with an integer code, readable through getType or the type field.
 */
package com.ft.ydsf;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ft.baselibrary.BaseApplication;

public class GlobalConfig {
    /**
     * Computed once, when the class is first loaded, from BaseApplication.getContext(). App reads
     * it during startup, so that context must exist by then, or the flag comes out false.
     */
    public static final boolean isDebuggable = checkDebuggable(BaseApplication.getContext());

    /**
     * 是否debug模式
     */
    public static boolean checkDebuggable(Context context) {
        // Starts false, so any exception inside the try leaves the result false. For example, a
        // null context throws and is caught.
        boolean debuggable = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Nonzero only when FLAG_DEBUGGABLE is set, that is, when the built manifest marks the
            // app debuggable.
            debuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            // ignore
        }
        return debuggable;
    }

    public enum ClassroomTypeEnum {
        classroom(1),
        book(2);

        public int type;

        private ClassroomTypeEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }

    // 1音频视频
    public enum BookTypeEnum {
        isVideo(1);

        public int type;

        private BookTypeEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }

    public enum TagTypeEnum {
        isTag(1);

        public int type;

        private TagTypeEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }

    // 0预约成功 1重复预约 2预约满 3记录为空 FAIL失败
    public enum AppointmentStateEnum {
        Success(0),
        Repeat(1),
        Full(2),
        Empty(3),
        FAIL(4);

        public int type;

        private AppointmentStateEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }

    // 借阅状态
    public enum BorrowStatusEnum {
        /**
         * Only codes 2 and 4 have constants here, and other borrow codes have none.
         */
        Borrow(2),
        Overdue(4);
        public int type;

        private BorrowStatusEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }

    // 图书分类
    public enum BookMoreEnum {
        Top(1),
        News(2),
        Hot(3);

        public int type;

        private BookMoreEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }
}
