package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app's own mapper, then the dynamic feature
 * modules' mappers, which are looked up by class name when a layout is first resolved.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torrevik.DataBinderMapperImpl());
    addMapper("com.torrevik.budget.DataBinderMapperImpl");
    addMapper("com.torrevik.jalvotor.DataBinderMapperImpl");
    addMapper("com.torrevik.melnofen.DataBinderMapperImpl");
    addMapper("com.torrevik.missions.DataBinderMapperImpl");
    addMapper("com.torrevik.onboarding.DataBinderMapperImpl");
    addMapper("com.torrevik.profile.DataBinderMapperImpl");
    addMapper("com.torrevik.welvetro.DataBinderMapperImpl");
  }
}
