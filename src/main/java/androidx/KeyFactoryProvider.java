/*
 * Creates a KeyFactory for an algorithm. It uses the given provider when one is passed and the
 * default provider lookup when it is null; an unsupported algorithm raises a
 * GeneralSecurityException.
 */
package androidx;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;

public final class KeyFactoryProvider implements KeyFactoryFactory {
    @Override
    public final Object createKeyFactory(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
    }
}
