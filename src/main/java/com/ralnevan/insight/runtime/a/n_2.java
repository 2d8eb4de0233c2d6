/*
 * Handler for CrashType.NATIVE. Its step-based a attaches a fresh Header at step 0 and works on
 * result.i() at steps 1 and 2, with no step-5 branch. b reports NativeCrashCollector.a(), c and e
 * return false, and h is overridden to do nothing.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.nativecrash.NativeCrashCollector;
import com.ralnevan.insight.o.s;

class n_2 extends c {
    n_2(Context context, b_2 config, d_2 listener) {
        super(CrashType.NATIVE, context, config, listener);
    }

    @Override
    public com.ralnevan.insight.entity.a_2 a(int step, com.ralnevan.insight.entity.a_2 entity) {
        com.ralnevan.insight.entity.a_2 result = super.a(step, entity);
        switch(step) {
            case 0:
                Header header = Header.a(this.b);
                header.c();
                result.a(header);
                s.a(result, header, this.a);
                break;
            case 1:
                Header currentHeader = result.i();
                currentHeader.d();
                currentHeader.e();
                break;
            case 2:
                // Unlike the JAVA and LAUNCH handlers, no step 5 follows, so step 5 returns the
                // parent's result untouched.
                Header.a(result.i());
        }

        return result;
    }

    @Override
    public int b() {
        return NativeCrashCollector.a();
    }

    @Override
    protected boolean c() {
        return false;
    }

    @Override
    protected boolean e() {
        return false;
    }

    /**
     * The empty body means whatever the inherited h does is skipped for NATIVE entities.
     */
    @Override
    protected void h(com.ralnevan.insight.entity.a_2 entity) {
    }
}
