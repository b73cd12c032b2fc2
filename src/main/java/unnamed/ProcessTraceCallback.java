/*
 * Implements TraceFileHelper.b callbacks. When a process entry's name equals processName, its pid,
 * name and time are stored into processInfo's a, b and c. After that, each thread entry's state,
 * stack and id are kept in processInfo's map, keyed by thread name. The process callback returns
 * false only on a match when continueOnMatch is false.
 */
package unnamed;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.x;

import java.util.HashMap;

public final class ProcessTraceCallback implements TraceFileHelper.b {
    public boolean continueOnMatch;
    public TraceFileHelper.a processInfo;
    public String processName;

    public ProcessTraceCallback(TraceFileHelper.a processInfo, String processName, boolean continueOnMatch) {
        this.processInfo = processInfo;
        this.processName = processName;
        this.continueOnMatch = continueOnMatch;
    }

    @Override
    public final boolean a(long end) {
        x.c("process end %d", Long.valueOf(end));
        // True while no process has been matched yet, meaning the pid or time is not positive or
        // the name is unset.
        return this.processInfo.a <= 0 || this.processInfo.c <= 0 || this.processInfo.b == null;
    }

    @Override
    public final boolean a(String threadName, int threadId, String threadState, String threadStack) {
        x.c("new thread %s", threadName);
        if (!(this.processInfo.a <= 0 || this.processInfo.c <= 0 || this.processInfo.b == null)) {
            if (this.processInfo.d == null) {
                this.processInfo.d = new HashMap();
            }
            // The id is stored as a string in the third slot; a repeated thread name overwrites
            // the earlier entry.
            this.processInfo.d.put(threadName, new String[]{threadState, threadStack, threadId+""});
        }
        return true;
    }

    @Override
    public final boolean a(long pid, long time, String name) {
        x.c("new process %s", name);
        // A non-matching process leaves processInfo untouched.
        if (!name.equals(this.processName)) {
            return true;
        }
        this.processInfo.a = pid;
        this.processInfo.b = name;
        this.processInfo.c = time;
        if (this.continueOnMatch) {
            return true;
        }
        return false;
    }
}
