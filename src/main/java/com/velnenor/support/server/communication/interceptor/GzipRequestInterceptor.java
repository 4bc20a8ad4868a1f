/*
 * An OkHttp interceptor that replaces each request body with its gzip-compressed bytes before the
 * request goes on down the chain.
 */
package com.velnenor.support.server.communication.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Gzips request bodies and marks them with "Content-Encoding: gzip". Requests without a body, or
 * already encoded, pass unchanged. The body is compressed up front so its length is known.
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        // A request that already names a Content-Encoding is left alone, so a body is never
        // compressed twice.
        if (body == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request);
        }
        Request compressedRequest = request.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(request.method(), gzip(body))
                .build();
        return chain.proceed(compressedRequest);
    }

    private static RequestBody gzip(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        // Closing the sink at the end of the try block finishes the gzip stream and writes its
        // trailer into the buffer, which must happen before the bytes are read out below.
        try (BufferedSink gzipSink = Okio.buffer(new GzipSink(buffer))) {
            body.writeTo(gzipSink);
        }
        // The compressed body keeps the original media type, and its length is the compressed
        // size.
        return RequestBody.create(buffer.readByteString(), body.contentType());
    }
}
