package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the data binding runtime's mapper type: only the member the app's
 * DataBinderMapperImpl overrides. The served runtime (databinding-runtime 9.0.0) declares abstract
 * binding lookups that DataBinderMapperImpl does not implement, so it cannot take this place.
 */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
