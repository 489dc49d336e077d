package com.telrotro.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The business API's common endpoints (part of the {@link ApiServer} stand-in):
 * {@code common/upload/image} keeps the multipart part {@code file} and answers its object name and
 * the URL the server serves it at.
 */
final class CommonEndpoints {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private CommonEndpoints() {
    }

    static void install(ApiServer s) {
        s.register("common/upload/image", call -> {
            String type = String.valueOf(call.headers.getFirst("Content-Type"));
            Matcher boundary = BOUNDARY.matcher(type);
            if (!type.startsWith("multipart/") || !boundary.find()) {
                throw new ApiServer.ApiError(1001, "multipart field file is required");
            }
            Part file = filePart(call.raw, boundary.group(1));
            if (file == null || file.bytes.length == 0) throw new ApiServer.ApiError(1001, "file is required");
            String ext = file.name.contains(".") ? file.name.substring(file.name.lastIndexOf('.')).toLowerCase() : "";
            String objectName = "images/" + UUID.randomUUID() + ext;
            s.storeFile(objectName, file.bytes);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("object_name", objectName);
            data.put("url", "http://" + call.headers.getFirst("Host") + "/" + ApiServer.FILES + objectName);
            return data;
        });
    }

    private static final class Part {
        final String name;
        final byte[] bytes;

        Part(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** The part named "file" of a multipart/form-data body. */
    private static Part filePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) return null;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                if (headers.contains("name=\"file\"")) {
                    Matcher filename = FILENAME.matcher(headers);
                    byte[] bytes = new byte[Math.max(0, next - 2 - (headersEnd + 4))];
                    System.arraycopy(body, headersEnd + 4, bytes, 0, bytes.length);
                    return new Part(filename.find() ? filename.group(1) : "", bytes);
                }
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
