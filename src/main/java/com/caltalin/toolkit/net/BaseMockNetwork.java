/*
 * Serves canned JSON from app assets in place of real HTTP. The constructor builds an OkHttp
 * client with this object as its interceptor, and a Retrofit instance on that client. While a
 * provider is set, intercept answers with a 200 response whose body is the provider's asset file;
 * with no provider the request proceeds normally. request() skips HTTP altogether: it passes the
 * service proxy and the same asset text to the provider's mockResponse.
 */
package com.caltalin.toolkit.net;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Interceptor that answers every call made through its own client with the provider's asset file,
 * so requests never reach the network while a provider is set.
 */
public abstract class BaseMockNetwork implements Interceptor {

    private final String CHARSET_NAME_UTF8 = "UTF-8";

    /**
     * mContext supplies the asset manager; mProvider decides whether calls are mocked and which
     * asset file answers them.
     */
    private Context mContext;
    private Retrofit retrofit;
    private MockNetworkProvider mProvider;

    public BaseMockNetwork(String baseUrl, Context context, MockNetworkProvider provider) {
        mContext = context;
        mProvider = provider;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(this)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * @return your remote service interface api.
     */
    @SuppressWarnings("unchecked")
    abstract <NetworkInterfaceAPI> Class<NetworkInterfaceAPI> networkInterface();

    /**
     * Any exception while building the proxy is printed and yields null, which is handed to the
     * provider unchanged.
     */
    private <NetworkInterfaceAPI> NetworkInterfaceAPI create() {
        try {
            return retrofit.create(networkInterface());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null tells intercept to forward the request. Otherwise the request body is compared with
     * requestString only for console output, and the asset text is returned whether or not it
     * matches.
     */
    private String createResponseBody(Chain chain) throws IOException {
        if (mProvider == null) {
            return null;
        }
        String requestString = getRequestString(chain.request());
        System.out.println(requestString.contains(mProvider.requestString()) + "");
        return readAssetFile(mContext, mProvider.responseFileName(), CHARSET_NAME_UTF8).toString();
    }

    /**
     * Copies the body into an okio Buffer and decodes it with the content type's charset, or UTF-8
     * when none is declared; a request without a body yields "".
     */
    private String getRequestString(Request request) throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);

        Charset charset = Charset.forName(CHARSET_NAME_UTF8);
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        return buffer.readString(charset);
    }

    private String getResponseString(String responseFileName) {
        StringBuilder builder = readAssetFile(mContext + responseFileName, CHARSET_NAME_UTF8);
        return builder == null ? "" : builder.toString();
    }

    /**
     * Lines are joined without separators, so a multi-line JSON file comes back as one line. A
     * missing or unreadable asset is printed and returns whatever was read so far, possibly empty,
     * never null.
     */
    private StringBuilder readAssetFile(Context context, String fileName, String charsetName) {
        StringBuilder stringBuilder = new StringBuilder();

        InputStream is = null;
        BufferedReader bufferedReader = null;
        try {
            is = context.getAssets().open(fileName);
            bufferedReader = new BufferedReader(new InputStreamReader(is, charsetName));
            String line;
            while ((line = bufferedReader.readLine()) != null)
                stringBuilder.append(line);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bufferedReader != null) bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder;
    }

    /**
     * Reads a file-system path rather than an asset, and returns null when the path is not a
     * regular file.
     */
    private StringBuilder readAssetFile(String path, String charsetName) {
        File file = new File(path);
        StringBuilder stringBuilder = new StringBuilder("");
        if (!file.isFile()) {
            return null;
        }

        BufferedReader reader = null;
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charsetName);
            reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder;
    }

    /**
     * Answers the request with the provider's mock response file.
     *
     * @param chain the interceptor chain
     * @return the http response
     * @throws IOException throw an IO exception
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        String responseString = createResponseBody(chain);
        // Forwarding when no provider is set lets the client behave as a normal one.
        if (responseString == null) return chain.proceed(chain.request());
        // The synthetic response carries HTTP/1.0, code 200 and a JSON body built from the asset
        // text encoded in the platform default charset.
        return new Response.Builder()
                .code(200)
                .message(responseString)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .body(ResponseBody.create(MediaType.parse("application/json"), responseString.getBytes()))
                .addHeader("content-type", "application/json")
                .build();
    }

    /**
     * @return the mocked response model, or null on failure.
     */
    public <ResponseModel> ResponseModel request() {
        try {
            // A null provider throws a NullPointerException here, which is printed and turned into
            // a null result.
            return mProvider.mockResponse(create(), readAssetFile(mContext, mProvider.responseFileName(), CHARSET_NAME_UTF8).toString());
        } catch (ClassCastException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface MockNetworkProvider {

        String requestString();

        String responseFileName();

        /**
         * @param networkInterfaceAPI remote service interface api.
         * @param responseJsonString  response json string.
         * @return the response model.
         */
        <ResponseModel, NetworkInterfaceAPI> ResponseModel mockResponse(NetworkInterfaceAPI networkInterfaceAPI, String responseJsonString);
    }
}
