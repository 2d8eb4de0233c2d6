/*
 * Wraps one JSON string as an event payload; the field is package-visible and mutable, so code in
 * the same package can change it directly.
 */
package com.app.rqd.eventbus;

public class Intent_EventBus {
    String Json;

    public Intent_EventBus(String json) {
        Json = json;
    }

    public String getJson() {
        return Json;
    }

    public void setJson(String json) {
        Json = json;
    }

    @Override
    public String toString() {
        return "Intent_EventBus{" +
                "Json='" + Json + '\'' +
                '}';
    }
}
