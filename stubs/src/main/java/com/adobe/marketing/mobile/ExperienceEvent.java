// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no public
// Maven repository serves. It keeps events, consents and identity in memory so the app runs and tests can read
// back what was sent; nothing leaves the device.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An experience event: the XDM data map an app sends through {@link Edge}. */
public class ExperienceEvent {
    private final Map<String, Object> xdmSchema;

    ExperienceEvent(final Map<String, Object> xdmSchema) {
        this.xdmSchema = xdmSchema;
    }

    public Map<String, Object> getXdmSchema() {
        return xdmSchema;
    }

    public static class Builder {
        private Map<String, Object> xdmSchema;

        public Builder setXdmSchema(final Map<String, Object> schema) {
            this.xdmSchema = schema == null ? null : Collections.unmodifiableMap(new HashMap<>(schema));
            return this;
        }

        public ExperienceEvent build() {
            if (xdmSchema == null) {
                throw new IllegalStateException("ExperienceEvent needs an XDM schema");
            }
            return new ExperienceEvent(xdmSchema);
        }
    }
}
