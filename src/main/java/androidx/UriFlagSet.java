/*
 * Set of URI and boolean flag pairs, compared and hashed by its contents. Entries are equal only
 * when both the URI and the flag match. So one URI can appear twice, once per flag value, while
 * adding an identical pair again changes nothing.
 */
package androidx;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class UriFlagSet {
    private final Set<UriEntry> entries = new HashSet<>();

    public static final class UriEntry {
        private final boolean enabled;
        private final Uri uri;

        UriEntry(Uri uri, boolean enabled) {
            this.uri = uri;
            this.enabled = enabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            UriEntry uriEntry = (UriEntry) obj;
            return this.enabled == uriEntry.enabled && this.uri.equals(uriEntry.uri);
        }

        @Override
        public final int hashCode() {
            int flag;
            // The hash is 31 times the URI hash, plus 1 when enabled or 0 when disabled; a URI
            // hashing to 10 gives 311 or 310. This agrees with equals, which compares the same two
            // fields.
            int hashCode = this.uri.hashCode() * 31;
            if (this.enabled) {
                flag = 1;
            } else {
                flag = 0;
            }
            return hashCode + flag;
        }

        public final Uri getUri() {
            return this.uri;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }
    }

    public final void addUri(Uri uri, boolean enabled) {
        // HashSet.add calls hashCode, so a null uri throws NullPointerException here.
        this.entries.add(new UriEntry(uri, enabled));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.entries.equals(((UriFlagSet) obj).entries);
    }

    public final Set<UriEntry> getEntries() {
        // Returns the live backing set, so changes made through it alter this object's equality
        // and hash.
        return this.entries;
    }

    public final int getSize() {
        return this.entries.size();
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
