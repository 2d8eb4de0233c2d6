/*
 * Handler for CrashType.LAUNCH. Its step-based a follows the same steps as the JAVA handler,
 * except that step 0 adds no app_count or magic_tag and skips g. Step 2 also records launch_did in
 * result.i().g().
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.o.s;

class m extends c {
    m(Context context, b_2 config, d_2 listener) {
        super(CrashType.LAUNCH, context, config, listener);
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
                Header.a(result.i());

                // Any Throwable from reading the id or writing launch_did is swallowed, so the
                // entity is still returned, just without that key.
                try {
                    result.i().g().put("launch_did", com.ralnevan.insight.j.a_2.a(this.b));
                } catch (Throwable ignored) {
                }
                break;
            case 5:
                Header.b(result.i());
        }

        return result;
    }
}
