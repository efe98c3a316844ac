/*
 * Registers an app-wide Glide module so that Glide's URL image loads go through the OkHttpClient
 * supplied by HttpClientProvider.
 */
package com.ixravel.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import okhttp3.OkHttpClient;

import java.io.InputStream;

import network.HttpClientProvider;

@GlideModule
public class UnsafeAppGlideModule extends AppGlideModule {


    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = HttpClientProvider.getClient();
        // replace drops the default GlideUrl-to-InputStream loaders and installs the OkHttp one,
        // so GlideUrl fetches use this client's settings.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
