package androidx.databinding;

/**
 * What the data-binding compiler generates for an app (written by hand here): DataBindingUtil
 * instantiates this class by name and it hands the app's layouts to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.callanix.alarm.timer.DataBinderMapperImpl());
    }
}
