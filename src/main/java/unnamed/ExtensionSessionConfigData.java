/*
 * Value object holding one session configuration: output configurations, an executor, two
 * callbacks, a template id, parameters, an extension mode and a postview output that may be null.
 * equals, hashCode and toString cover all eight fields. The session type is fixed at 2 and appears
 * only as a constant in hashCode and toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ExtensionSessionConfigData {
    public final ArrayList outputConfigurations;
    public final r31 executor;
    public final SessionCallback stateCallback;
    public final int sessionTemplateId;
    public final Map sessionParameters;
    public final Integer extensionMode;
    public final t41 extensionStateCallback;
    public final l8 postviewOutputConfiguration;

    public ExtensionSessionConfigData(ArrayList arrayList, r31 r31Var, SessionCallback sessionCallback, int i, Map map, Integer num, t41 t41Var, l8 l8Var) {
        this.outputConfigurations = arrayList;
        this.executor = r31Var;
        this.stateCallback = sessionCallback;
        this.sessionTemplateId = i;
        this.sessionParameters = map;
        this.extensionMode = num;
        this.extensionStateCallback = t41Var;
        this.postviewOutputConfiguration = l8Var;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtensionSessionConfigData)) {
            return false;
        }
        ExtensionSessionConfigData extensionSessionConfigData = (ExtensionSessionConfigData) obj;
        // The output list, the parameter map and extensionMode are compared with equals. The
        // executor, stateCallback and extensionStateCallback must be the very same objects. The
        // postview configuration is compared last, through jv1.c.
        if (!this.outputConfigurations.equals(extensionSessionConfigData.outputConfigurations) || this.executor != extensionSessionConfigData.executor || this.stateCallback != extensionSessionConfigData.stateCallback || this.sessionTemplateId != extensionSessionConfigData.sessionTemplateId || !this.sessionParameters.equals(extensionSessionConfigData.sessionParameters) || !this.extensionMode.equals(extensionSessionConfigData.extensionMode)) {
            return false;
        }
        if (this.extensionStateCallback != extensionSessionConfigData.extensionStateCallback) {
            return false;
        }
        return jv1.c(this.postviewOutputConfiguration, extensionSessionConfigData.postviewOutputConfiguration);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme: start from the hash of the constant 2, then for
        // each field add its hash and multiply by 31, in the same order the fields are declared.
        // The template id is combined through qb0.q with the running hash and 31.
        int hash = Integer.hashCode(2) * 31;
        hash = (this.outputConfigurations.hashCode() + hash) * 31;
        hash = (this.executor.hashCode() + hash) * 31;
        hash = (this.stateCallback.hashCode() + hash) * 31;
        hash = qb0.q(this.sessionTemplateId, hash, 31);
        hash = (this.sessionParameters.hashCode() + hash) * 31;
        hash = (this.extensionMode.hashCode() + hash) * 31;
        hash = (this.extensionStateCallback.hashCode() + hash) * 31;
        l8 postview = this.postviewOutputConfiguration;
        // A null postview configuration adds 0, so two instances without one hash alike when their
        // other fields match.
        return hash + (postview == null ? 0 : postview.hashCode());
    }

    @Override
    public final String toString() {
        // The text begins with sessionType=2 even though no field holds it, then lists the fields
        // in declaration order.
        StringBuilder sb = new StringBuilder("ExtensionSessionConfigData(sessionType=2, outputConfigurations=");
        sb.append(this.outputConfigurations);
        sb.append(", executor=");
        sb.append(this.executor);
        sb.append(", stateCallback=");
        sb.append(this.stateCallback);
        sb.append(", sessionTemplateId=");
        sb.append(this.sessionTemplateId);
        sb.append(", sessionParameters=");
        sb.append(this.sessionParameters);
        sb.append(", extensionMode=");
        sb.append(this.extensionMode);
        sb.append(", extensionStateCallback=");
        sb.append(this.extensionStateCallback);
        sb.append(", postviewOutputConfiguration=");
        sb.append(this.postviewOutputConfiguration);
        sb.append(")");
        return sb.toString();
    }
}
