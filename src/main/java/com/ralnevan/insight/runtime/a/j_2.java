/*
 * Handler for CrashType.ENSURE. Its one-argument a runs the inherited a, then calls g and s.a
 * (with a null Header and field a) on the result, and returns that same object; c, d and e are all
 * fixed to false.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.o.s;

public class j_2 extends c {

    j_2(Context context, b_2 config, d_2 listener) {
        super(CrashType.ENSURE, context, config, listener);
    }

    @Override
    public com.ralnevan.insight.entity.a_2 a(com.ralnevan.insight.entity.a_2 entity) {
        com.ralnevan.insight.entity.a_2 result = super.a(entity);
        this.g(result);
        s.a(result, null, this.a);
        return result;
    }

    @Override
    protected boolean c() {
        return false;
    }

    @Override
    protected boolean d() {
        return false;
    }

    @Override
    protected boolean e() {
        return false;
    }
}
