/*
 * Dagger factory that reads Gson from its provider at each get(), so each MembershipMapper takes
 * whatever Gson the provider returns then.
 */
package mapper;

import app.mapper.MembershipMapper;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MembershipMapper at every get().
 */
public final class MembershipMapperFactory implements Factory<MembershipMapper> {
  private final Provider<Gson> gsonProvider;

  public MembershipMapperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MembershipMapper get() {
    // The provider is asked again on every call; nothing is kept between calls.
    return newInstance(gsonProvider.get());
  }

  public static MembershipMapperFactory create(Provider<Gson> gsonProvider) {
    return new MembershipMapperFactory(gsonProvider);
  }

  /**
   * Used by get() and open to callers that already hold a Gson, skipping the provider.
   */
  public static MembershipMapper newInstance(Gson gson) {
    return new MembershipMapper(gson);
  }
}
