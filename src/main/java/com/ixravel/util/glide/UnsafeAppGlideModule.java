package com.ixravel.util.glide;

import com.bumptech.glide.h_2;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import glidemodule.BaseGlideModule;

import httpclient.HttpClient;

import java.io.InputStream;

import network.HttpClientProvider;

public class UnsafeAppGlideModule extends BaseGlideModule {


    /**
     * Image loads get InputStreams through the client from HttpClientProvider, so they share that
     * client's configuration.
     */
    @Override
    public final void registerComponents(h_2 registry) {
        HttpClient client = HttpClientProvider.getClient();
        registry.j(InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
