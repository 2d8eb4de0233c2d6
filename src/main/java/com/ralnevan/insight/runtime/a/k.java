/*
 * Handler for CrashType.EXIT that keeps the inherited step-based a and makes b, c and f
 * pass-throughs returning the entity they receive.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;

class k extends c {
    k(Context context, b_2 config, d_2 listener) {
        super(CrashType.EXIT, context, config, listener);
    }

    @Override
    public com.ralnevan.insight.entity.a_2 a(int step, com.ralnevan.insight.entity.a_2 entity) {
        return super.a(step, entity);
    }

    /**
     * b, c and f return the same object unchanged, without copying it.
     */
    @Override
    public com.ralnevan.insight.entity.a_2 b(com.ralnevan.insight.entity.a_2 entity) {
        return entity;
    }

    @Override
    public com.ralnevan.insight.entity.a_2 c(com.ralnevan.insight.entity.a_2 entity) {
        return entity;
    }

    @Override
    public com.ralnevan.insight.entity.a_2 f(com.ralnevan.insight.entity.a_2 entity) {
        return entity;
    }
}
