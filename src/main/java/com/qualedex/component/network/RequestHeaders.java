package com.qualedex.component.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RequestHeaders {

    private final List<ValueWrapper> mHeaderList = new ArrayList<>();

    /**
     * Sets the header, replacing earlier values of the same name.
     */
    public void put(String key, String value) {
        Iterator<ValueWrapper> it = mHeaderList.iterator();
        while (it.hasNext()) {
            if (it.next().key.equalsIgnoreCase(key)) {
                it.remove();
            }
        }
        add(key, value);
    }

    /**
     * Adds one more value; repeated names are sent as repeated header lines.
     */
    public void add(String key, String value) {
        mHeaderList.add(new ValueWrapper(key, value));
    }

    public List<ValueWrapper> getHeaderList() {
        return mHeaderList;
    }

    public static class ValueWrapper {
        public String key;
        public String value;

        public ValueWrapper(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
