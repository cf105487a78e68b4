// Stand-in for androidx.core.app.Person: hands its fields on to android.app.Person.
package androidx.core.app;

import androidx.core.graphics.drawable.IconCompat;

public class Person {
    private final android.app.Person person;

    Person(android.app.Person person) {
        this.person = person;
    }

    /**
     * Gives back the same platform Person on every call, whereas androidx.core builds a fresh one
     * from its stored fields each time.
     */
    public android.app.Person toAndroidPerson() {
        return person;
    }

    public static class Builder {
        private final android.app.Person.Builder builder = new android.app.Person.Builder();

        public Builder setName(CharSequence name) {
            builder.setName(name);
            return this;
        }

        public Builder setKey(String key) {
            builder.setKey(key);
            return this;
        }

        public Builder setIcon(IconCompat icon) {
            builder.setIcon(icon == null ? null : icon.toIcon(null));
            return this;
        }

        public Person build() {
            return new Person(builder.build());
        }
    }
}
