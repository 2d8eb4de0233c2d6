/*
 * Holds a listener contract with four string callbacks, numbered 1 to 4, for a dialog, plus an
 * adapter whose methods all do nothing. The adapter's shared default instance is created lazily on
 * first request and can be replaced. Callers can override only the callbacks they need.
 */
package com.app.rqd.inter;

import com.example.m_taku.MTKAdListener;

public class DialogListener {


    private DialogListener() {
        throw new UnsupportedOperationException("Cannot instantiate utility class");
    }

    /**
     * 对话框监听器
     */
    public interface DListener {
        void onClick1(String callback);

        void onClick2(String callback);

        void onClick3(String callback);

        void onClick4(String callback);
    }

    /**
     * 适配器类
     */
    public static class DialogAdapter implements DListener {
        /**
         * Volatile, so a thread that sees the field set also sees a fully built instance in the
         * double-checked creation below.
         */
        private static volatile DialogAdapter sDefaultInstance;

        /**
         * Creates the empty adapter on the first call only, then returns the same object until it
         * is replaced.
         */
        public static DListener getDefaultInstance() {
            if (sDefaultInstance == null) {
                synchronized (MTKAdListener.AdAdapter.class) {
                    if (sDefaultInstance == null) {
                        sDefaultInstance = new DialogAdapter();
                    }
                }
            }
            return sDefaultInstance;
        }
        // 设置默认实例
        public static void setDefaultInstance(DialogAdapter instance) {
            // A null argument is ignored and the current default stays in place.
            if (instance != null) {
                sDefaultInstance = instance;
            }
        }
        @Override
        public void onClick1(String callback) {
            // 默认实现为空
        }
        @Override
        public void onClick2(String callback) {
            // 默认实现为空
        }
        @Override
        public void onClick3(String callback) {
            // 默认实现为空
        }
        @Override
        public void onClick4(String callback) {
            // 默认实现为空
        }
    }


}
