/*
 * Supplies Retrofit with Gson-based converters that share the one Gson instance held here. Request
 * bodies are written through a Gson adapter for the declared type. Response bodies are read by a
 * converter that also gets a key copied from any DecryptionKey annotation on the call.
 */
package com.free.pro.knife.flippy.bounty.master.base.net.http.converter;

import com.free.pro.knife.flippy.bounty.master.base.net.http.annotation.DecryptionKey;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class HttpConverterFactory extends Converter.Factory {
  /** Create an instance using a default {@link Gson} instance for conversion. */
  public static HttpConverterFactory createDefault() {
    return create(new Gson());
  }

  /** Create an instance using {@code gson} for conversion. */
  public static HttpConverterFactory create(Gson gson) {
    return new HttpConverterFactory(gson);
  }

  public final Gson gson;

  public HttpConverterFactory(Gson gson) {
    // Failing here on null means every converter built later is handed a non-null Gson.
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Annotations are ignored for requests, so every request type of the same kind gets the same
    // conversion.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                          Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    // Stays empty unless a DecryptionKey annotation is present.
    String key = "";
    // There is no break, so if more than one annotation matches, the value of the last one in
    // array order wins.
    for (Annotation annotation : annotations) {
      if (annotation instanceof DecryptionKey) {
        key = ((DecryptionKey) annotation).value();
      }
    }
    return new GsonResponseBodyConverter<>(gson, adapter, key);
  }
}
