/*
 * Implementations return an untyped Object, so callers must cast it; failures surface as
 * GeneralSecurityException.
 */
package androidx;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Makes the key factory of an algorithm, from a given provider or the default lookup. */
public interface KeyFactoryFactory {
    Object createKeyFactory(String algorithm, Provider provider) throws GeneralSecurityException;
}
