/*
 * Exchanges an SSO token for an OAuth access token and refresh token by making one HTTPS POST to
 * the Connect server. fetchToken builds the connection through createConnection, writes a
 * form-encoded body, then reads the reply. It reads the success body or the error body as JSON.
 * Every failure reaches the caller as a ConnectServerException. The base URL and the client
 * credentials are fixed at construction, so one instance always talks to the same server as the
 * same client.
 */
package com.velnenor.xperiaservices.lib.connectserver;

import android.util.Base64;

import com.velnenor.xperiaservices.lib.common.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A communicator for the Connect server.
 */
public class ConnectServerAccess {
    private static final String ACCEPT = "Accept";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String BEARER = "Bearer";
    private static final String AUTHORIZATION = "Authorization";
    /**
     * Both limits are 15 seconds; when one expires, the connection throws an IOException subclass,
     * which fetchToken wraps.
     */
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 15000;
    private static final String POST = "POST";
    private static final String APPLICATION_X_WWW_FORM_ENCODED = "application/x-www-form-urlencoded";
    private static final String APPLICATION_JSON = "application/json";
    private static final String UTF_8 = "utf-8";
    private static final char LF = '\n';
    /**
     * These three are set only by the constructor; the client ID and secret are used only to build
     * the Basic Authorization header.
     */
    private String mConnectServerUrl;
    private String mClientId;
    private String mClientSecret;
    private static final String BASIC = "Basic";

    /**
     * The constructor for ConnectServerAccess.
     *
     * @param connectServerUrl the connect server URL.
     * @param clientId the client ID for communication with connect server.
     * @param clientSecret the client secret for communication with connect server.
     */
    public ConnectServerAccess(String connectServerUrl, String clientId, String clientSecret) {
        mConnectServerUrl = connectServerUrl;
        mClientId = clientId;
        mClientSecret = clientSecret;
    }

    /**
     * The representation of the access token and the refresh token.
     */
    public static class Token {
        String mAccessToken;
        String mRefreshToken;

        Token(String accessToken, String refreshToken) {
            mAccessToken = accessToken;
            mRefreshToken = refreshToken;
        }

        /**
         * Gets the access token.
         *
         * @return the access token
         */
        public String getAccessToken() {
            return mAccessToken;
        }

        /**
         * Gets the refresh token.
         *
         * @return the refresh token
         */
        public String getRefreshToken() {
            return mRefreshToken;
        }
    }

    /**
     * Gets the access token and the refresh token.
     *
     * @param ssoToken the SSO token
     * @param scope the space-separated scope list
     * @return the representation of the access token and the refresh token
     * @throws ConnectServerException if any server or communication error happens
     */
    public Token fetchToken(String ssoToken, String scope)
            throws ConnectServerException {
        HttpsURLConnection con = null;
        OutputStreamWriter out = null;
        BufferedReader in = null;

        try {
            // Asks for a POST with a request body, form-encoded content, a JSON reply, no bearer
            // token, and Basic authentication from the client credentials.
            con = createConnection(
                            "/api/v2/oauth2/token",
                            POST,
                            true,
                            true,
                            APPLICATION_X_WWW_FORM_ENCODED,
                            APPLICATION_JSON,
                            null,
                            true);
            out = new OutputStreamWriter(con.getOutputStream(), UTF_8);
            // A HashMap has no defined iteration order, so the parameters can appear in the body
            // in any order; form decoding does not depend on order.
            Map<String, String> params = new HashMap<>();
            params.put("grant_type", "https://account.example/sso_token");
            params.put("scope", scope);
            params.put("sso_token", ssoToken);
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (sb.length() != 0) {
                    sb.append('&');
                }
                // URLEncoder turns a space into '+', so a scope of "read write" is sent as
                // scope=read+write; String.valueOf sends a null value as the text "null".
                sb.append(URLEncoder.encode(param.getKey(), UTF_8)).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), UTF_8));
            }
            String paramsString = sb.toString();

            out.write(paramsString);
            out.flush();

            // The body must be fully written and flushed before this call, which completes the
            // request and reads the status.
            int respCode = con.getResponseCode();
            if (respCode == HttpsURLConnection.HTTP_OK) {
                in = new BufferedReader(new InputStreamReader(con.getInputStream(), UTF_8));
            } else {
                // getErrorStream returns null when there is no error body. The exception thrown in
                // that case is neither an IOException nor a JSONException, so it passes the catch
                // unchanged and keeps the HTTP code.
                InputStream errorStream = con.getErrorStream();
                if (errorStream == null) {
                    throw new ConnectServerException("HTTP " + respCode + " with no response body", null, respCode);
                }
                in = new BufferedReader(new InputStreamReader(errorStream, UTF_8));
            }
            sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line).append(LF);
            }
            in.close();

            // The reply is parsed as JSON whatever the status. A body that is not JSON, or that
            // lacks a required key, raises JSONException and loses the HTTP code.
            JSONObject json = new JSONObject(sb.toString());
            if (respCode == HttpsURLConnection.HTTP_OK) {
                String accessToken = json.getString("access_token");
                String refreshToken = json.getString("refresh_token");
                return new Token(accessToken, refreshToken);
            } else {
                String errorcode = json.getString("error");
                String errorDescription = json.getString("error_description");
                throw new ConnectServerException(errorDescription, errorcode, respCode);
            }
        } catch (IOException | JSONException e) {
            // Wrapping stores the exception's class name as the error code. GetTokenTask treats
            // only the exact names IOException and UnknownHostException as network errors, so a
            // subclass such as SocketTimeoutException is reported as a server error.
            throw new ConnectServerException(e);
        } finally {
            // Runs on every path, including early throws. Closing the reader again after the
            // normal-path close has no effect.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.e("fetchAccessToken(): " + e.toString());
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Logger.e("fetchAccessToken(): " + e.toString());
                }
            }
        }
    }

    private HttpsURLConnection createConnection(String api,
                                                String method,
                                                boolean doOutput,
                                                boolean doInput,
                                                String contentType,
                                                String accept,
                                                String bearer,
                                                boolean basic) throws IOException {
        // The API path is appended to the base URL as it is, so the base must have no trailing
        // slash and must use https for the cast to succeed.
        URL url = new URL(mConnectServerUrl + api);
        HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
        con.setDoOutput(doOutput);
        con.setDoInput(doInput);
        if (contentType != null) {
            con.setRequestProperty(CONTENT_TYPE, contentType);
        }
        if (accept != null) {
            con.setRequestProperty(ACCEPT, accept);
        }
        if (bearer != null) {
            con.setRequestProperty(AUTHORIZATION, BEARER + " " + bearer);
        }
        // setRequestProperty replaces any earlier value, so when both a bearer token and basic are
        // given, the Basic header is the one sent.
        if (basic) {
            // For client ID "a" and secret "b", the credential is "a:b", which encodes to "YTpi".
            // NO_WRAP keeps the encoded value free of line breaks, so the header stays on one
            // line.
            final String credential = mClientId + ":" + mClientSecret;
            con.setRequestProperty(AUTHORIZATION, BASIC + " " + new String(
                    Base64.encode(credential.getBytes(UTF_8), Base64.NO_WRAP), UTF_8));
        }

        con.setConnectTimeout(CONNECT_TIMEOUT_MS);
        con.setReadTimeout(READ_TIMEOUT_MS);
        con.setRequestMethod(method);

        return con;
    }
}
