/*
 * Retrofit response converter that reads the whole body as text and decrypts it with DESUtils when
 * a non-empty key was given. It then parses the JSON with the type adapter.
 */
package com.free.pro.knife.flippy.bounty.master.base.net.http.converter;

import android.text.TextUtils;

import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.encrypt.DESUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public final TypeAdapter<T> adapter;
  public final String key;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, String key) {
    this.adapter = adapter;
    this.key = key;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    String string = value.string();
    if (!TextUtils.isEmpty(key)) {
      try {
        string = DESUtils.decrypt(string, key);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    try {
      return adapter.fromJson(string);
    } finally {
      value.close();
    }
  }
}
