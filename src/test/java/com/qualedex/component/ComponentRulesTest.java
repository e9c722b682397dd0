/*
 * Plain JVM tests for the request, JSON and regex helpers. They check how RequestParams turns
 * keyed values into a query string, form fields and multipart parts, how JSONUtils fills
 * snake_case fields from JSON and writes them back, and which strings RegexUtils.isMobile accepts.
 * productParams builds one fixture that the first two tests share, so a change to it moves the
 * expected strings in both tests.
 */
package com.qualedex.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualedex.component.network.RequestParams;
import com.qualedex.component.network.Utils;
import com.qualedex.component.network.okhttp.CountingRequestBody;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.RegexUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Plain JVM rules of the network params, JSON mapping and regex helpers.
 */
public class ComponentRulesTest {

    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards; the multipart test
     * needs a real file on disk because putting a File requires that the file exist.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The fixture covers every value kind: an int, a string that needs percent-encoding, a list, a
     * null string and a key added twice, so one expected string exercises each encoding rule.
     */
    private static RequestParams productParams() {
        RequestParams params = new RequestParams();
        params.put("page", 2);
        params.put("wd", "飞织 a&b");
        params.put("color", Arrays.asList("红", "blue"));
        // The cast selects the String overload of put; the null value is still sent, as the empty
        // "video=" entry in the expected query shows.
        params.put("video", (String) null);
        // add appends where put replaces, so both data=x and data=y reach the output.
        params.add("data", "x");
        params.add("data", "y");
        return params;
    }

    @Test
    public void queryStringEncodesValuesListsAndRepeats() {
        RequestParams params = productParams();
        params.put("page", 3); // put replaces
        params.put("size", Arrays.asList("S"));
        params.put("size", Arrays.asList("M", "L")); // a list replaces the earlier list
        // Traced order: page was put first, but the second put at the start of the test moved it
        // after data, so a replacing put re-appends the key. Each list element becomes key%5B%5D
        // (key[]), a space becomes +, and & inside a value becomes %26.
        String expected = "wd=%E9%A3%9E%E7%BB%87+a%26b&color%5B%5D=%E7%BA%A2&color%5B%5D=blue&video="
                + "&data=x&data=y&page=3&size%5B%5D=M&size%5B%5D=L";
        assertEquals(expected, params.getParamString());
        assertEquals("http://h/api?" + expected, Utils.getUrlWithQueryString(false, "http://h/api", params));
        // When the URL already has a query, the params are joined with & instead of a second ?.
        assertEquals("http://h/api?a=1&" + expected, Utils.getUrlWithQueryString(false, "http://h/api?a=1", params));
        // Null params and empty params both leave the URL unchanged, with no trailing ?.
        assertEquals("http://h/api", Utils.getUrlWithQueryString(false, "http://h/api", null));
        assertEquals("http://h/api", Utils.getUrlWithQueryString(false, "http://h/api", new RequestParams()));
    }

    @Test
    public void formAndMultipartBodiesCarryEveryFieldAndFile() throws Exception {
        RequestParams params = productParams();
        assertTrue(params.getFileParamsList().isEmpty());
        FormBody.Builder form = new FormBody.Builder();
        // getParamsList flattens lists and repeated keys into one key/value pair each, so the form
        // body sees exactly the pairs that the query string encodes.
        for (RequestParams.ValueWrapper v : params.getParamsList()) {
            form.add(v.key, v.value);
        }
        Buffer formOut = new Buffer();
        form.build().writeTo(formOut);
        // The form body encodes a space as %20 where getParamString uses +; apart from that the
        // two encodings must match byte for byte.
        assertEquals(params.getParamString().replace("+", "%20"), formOut.readUtf8());

        File photo = tmp.newFile("card.jpg");
        // 5000 zero bytes give the file part a known, non-empty size.
        Files.write(photo.toPath(), new byte[5000]);
        params.put("file", photo);
        try {
            // put with a File that does not exist throws at once, and the rejected entry is not
            // stored, because the file list below still holds only one entry.
            params.put("other", new File(tmp.getRoot(), "missing.jpg"));
            throw new AssertionError("missing file accepted");
        } catch (FileNotFoundException expected) {
            // the file must exist when it is put
        }
        assertEquals(1, params.getFileParamsList().size());
        RequestParams.FileWrapper file = params.getFileParamsList().get(0);
        // The part name defaults to the file's own name, and the content type follows from the
        // .jpg extension.
        assertEquals("card.jpg", file.customFileName);
        assertEquals("image/jpeg", file.contentType);

        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (RequestParams.ValueWrapper v : params.getParamsList()) {
            multipart.addFormDataPart(v.key, v.value);
        }
        multipart.addFormDataPart(file.key, file.customFileName, RequestBody.create(MediaType.parse(file.contentType), file.file));
        final List<long[]> progress = new ArrayList<>();
        // The counting wrapper passes the multipart body through and reports progress; the
        // listener keeps each pair of bytes written and total length.
        CountingRequestBody body = new CountingRequestBody(multipart.build(), new CountingRequestBody.ProgressListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength, long speed) {
                progress.add(new long[]{bytesWritten, contentLength});
            }
        });
        assertTrue(body.contentType().toString().startsWith("multipart/form-data"));
        Buffer out = new Buffer();
        body.writeTo(out);
        long total = out.size();
        String text = out.readUtf8();
        // Content-Length is 3 because 红 takes three UTF-8 bytes; the part name keeps the [] suffix
        // unencoded.
        assertTrue(text.contains("name=\"color[]\"\r\nContent-Length: 3\r\n\r\n红"));
        // A null value becomes a part with a zero length and an empty body.
        assertTrue(text.contains("name=\"video\"\r\nContent-Length: 0\r\n\r\n\r\n"));
        assertTrue(text.contains("name=\"file\"; filename=\"card.jpg\"\r\nContent-Type: image/jpeg"));
        assertFalse(progress.isEmpty());
        long[] last = progress.get(progress.size() - 1);
        // The last report must equal the full output size in both fields, so the total length is
        // known before writing and every byte gets counted.
        assertEquals(total, last[0]);
        assertEquals(total, last[1]);
    }

    /**
     * The fields are private, snake_case and have no setters, so JSONUtils has to read and write
     * them directly by name.
     */
    public static class Shop {
        private String company_name;
        private boolean is_supplier;
        private int audit_state;
        private Shop supplier;
        private List<String> index_images;

        public String getCompany_name() {
            return company_name;
        }
    }

    @Test
    public void jsonMapsSnakeCaseFieldsNullsAndLists() {
        // The unknown key is ignored and the string "1" is converted to fit the int field
        // audit_state.
        Shop shop = JSONUtils.parseObject("{\"company_name\":\"飞织\",\"is_supplier\":true,\"audit_state\":\"1\","
                + "\"supplier\":{\"company_name\":\"s\"},\"index_images\":[\"a.jpg\",\"b.jpg\"],\"unknown\":1}", Shop.class);
        assertEquals("飞织", shop.getCompany_name());
        assertTrue(shop.is_supplier);
        assertEquals(1, shop.audit_state);
        assertEquals("s", shop.supplier.getCompany_name());
        // A JSON array bound to a List field arrives as an ArrayList.
        assertEquals(ArrayList.class, shop.index_images.getClass());
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), shop.index_images);

        Shop empty = JSONUtils.parseObject("{\"company_name\":null,\"index_images\":null}", Shop.class);
        assertNull(empty.company_name);
        assertNull(empty.index_images);
        // Null input and empty input both yield null instead of throwing.
        assertNull(JSONUtils.parseObject(null, Shop.class));
        assertNull(JSONUtils.parseObject("", Shop.class));

        // written back under the same names, null fields left out; round trip keeps the values
        String json = JSONUtils.toJSONString(shop);
        assertTrue(json.contains("\"company_name\":\"飞织\""));
        assertTrue(json.contains("\"index_images\":[\"a.jpg\",\"b.jpg\"]"));
        assertFalse(JSONUtils.toJSONString(empty).contains("company_name"));
        assertEquals(shop.index_images, JSONUtils.parseObject(json, Shop.class).index_images);
        // A plain list is written as a bare JSON array.
        assertEquals("[\"x\",\"y\"]", JSONUtils.toJSONString(Arrays.asList("x", "y")));
    }

    @Test
    public void isMobileAcceptsOnlyElevenDigitMainlandNumbers() {
        // Accepted numbers are 11 digits that start with 1; numbers starting 13, 15 and 19 pass.
        for (String ok : new String[]{"13800138000", "19912345678", "15000000000"}) {
            assertTrue(ok, RegexUtils.isMobile(ok));
        }
        // Rejected cases: null, empty, a second digit of 2, 10 or 12 digits, a +86 prefix, a
        // letter, and a leading space, so no trimming or prefix stripping takes place.
        for (String bad : new String[]{null, "", "12800138000", "1380013800", "138001380000", "+8613800138000",
                "1380013800a", " 13800138000"}) {
            assertFalse(String.valueOf(bad), RegexUtils.isMobile(bad));
        }
    }
}
