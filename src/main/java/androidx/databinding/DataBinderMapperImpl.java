/*
 * A merged mapper whose only entry is the app's own mapper, added in the constructor, so every
 * layout lookup is passed on to it.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates for an app (written by hand here): DataBindingUtil
 * instantiates this class by name and it hands the app's layouts to the app's mapper.
 * Public: the app's binding factory also builds one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.callanix.alarm.timer.DataBinderMapperImpl());
    }
}
