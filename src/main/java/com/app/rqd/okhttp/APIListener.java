/*
 * Declares a generic callback for API calls, with an error hook taking the error text and type,
 * and a success hook taking the parsed value, URL and raw result. An empty adapter is also
 * provided. Its single shared default instance is created lazily and can be replaced.
 */
package com.app.rqd.okhttp;

public final class APIListener {

    private APIListener() {
        throw new UnsupportedOperationException("Cannot instantiate utility class");
    }

    public interface AIPListener<T> {
        void onErrordata(String errordata,String errortype);
        void onResponse(T t,String url,String result);
    }

    public static class APIAdapter<T> implements AIPListener<T> {
        /**
         * A single field serves every type argument, so all callers of getDefaultInstance share
         * the same object.
         */
        private static volatile APIAdapter<?> sDefaultInstance;

        public static <T> APIAdapter<T> getDefaultInstance() {
            if (sDefaultInstance == null) {
                synchronized (APIAdapter.class) {
                    if (sDefaultInstance == null) {
                        sDefaultInstance = new APIAdapter<T>();
                    }
                }
            }
            // The unchecked cast returns that one shared object whatever T is asked for.
            return (APIAdapter<T>) sDefaultInstance;
        }

        /**
         * A null argument is ignored and the current default is kept.
         */
        public static <T> void setDefaultInstance(APIAdapter<T> instance) {
            if (instance != null) {
                sDefaultInstance = instance;
            }
        }

        @Override
        public void onErrordata(String errordata,String errortype) {
            // Default implementation is empty
        }
        @Override
        public void onResponse(T t,String url,String result) {
            // Default implementation is empty
        }
    }


}
