/*
 * Handler for CrashType.JAVA that adds work to the inherited step-based a. Step 0 tags the entity
 * and attaches a fresh Header; steps 1, 2 and 5 work on the Header that result.i() returns. Other
 * steps return the parent's result as is.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.o.s;

class l extends c {

    l(Context context, b_2 config, d_2 listener) {
        super(CrashType.JAVA, context, config, listener);
    }

    @Override
    public com.ralnevan.insight.entity.a_2 a(int step, com.ralnevan.insight.entity.a_2 entity) {
        com.ralnevan.insight.entity.a_2 result = super.a(step, entity);
        switch(step) {
            case 0:
                // Only the JAVA handler adds app_count, magic_tag and the call to g at step 0.
                result.a("app_count", Integer.valueOf(1));
                result.a("magic_tag", (Object) "ss_app_log");
                this.g(result);
                Header header = Header.a(this.b);
                header.c();
                result.a(header);
                s.a(result, header, this.a);
                break;
            case 1:
                // header is still in scope from case 0 because a switch body is one block, so here
                // it is only reassigned.
                header = result.i();
                header.d();
                header.e();
                break;
            case 2:
                Header.a(result.i());
                break;
            case 5:
                Header.b(result.i());
        }

        return result;
    }
}
