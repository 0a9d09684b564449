/*
 * Routes layout-to-binding lookups for the app package by registering its mapper with the merged
 * mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tech.jalvilia.goodwork.app.DataBinderMapperImpl());
  }
}
