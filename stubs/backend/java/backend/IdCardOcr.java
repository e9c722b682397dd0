// Stand-in for the app's server, which can't be had: ID-card OCR. No OCR can be had here, so this
// reads nothing from the picture: for any uploaded front photo it answers the sample identity of
// the national ID standard (name 张三, number 11010519491231002X).
package backend;

import com.google.gson.JsonObject;

final class IdCardOcr {

    private IdCardOcr() {
    }

    static JsonObject read(byte[] frontPhoto) {
        JsonObject o = new JsonObject();
        o.addProperty("name", "张三");
        o.addProperty("idcard_number", "11010519491231002X");
        return o;
    }
}
