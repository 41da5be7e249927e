package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app's own mapper, then the dynamic feature
 * modules' mappers, named by package (addMapper appends ".DataBinderMapperImpl") and loaded when the
 * mappers before them know no layout asked for.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torrevik.DataBinderMapperImpl());
    addMapper("com.torrevik.budget");
    addMapper("com.torrevik.jalvotor");
    addMapper("com.torrevik.melnofen");
    addMapper("com.torrevik.missions");
    addMapper("com.torrevik.onboarding");
    addMapper("com.torrevik.profile");
    addMapper("com.torrevik.welvetro");
  }
}
