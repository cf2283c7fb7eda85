/*
 * Looks up the binding object for a layout id by the layout's name. getDataBinder turns the
 * layout's entry name into camel case and tries each package and suffix in turn through
 * reflection. getLayoutId maps a "layout/<name>_0" tag back to its id through a field of R.layout.
 * The constructor registers AppMapper with the merged mapper, so DataBindingUtil's lookups reach
 * it.
 */
package androidx.databinding;

import android.view.View;

import com.qshfc.zajyq.R;

import java.lang.reflect.Modifier;

/**
 * Normally generated: the mapper DataBindingUtil loads. It adds the app's mapper, which finds the
 * binding class of a layout by its name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new AppMapper());
    }

    /**
     * Maps layout "fragment_file" to FragmentFileBindingImpl (or a concrete FragmentFileBinding) in
     * the app's binding packages.
     */
    static class AppMapper extends DataBinderMapper {
        private static final String[] PACKAGES = {"flc.ast.databinding", "com.stark.file.transfer.databinding"};
        private static final String[] SUFFIXES = {"BindingImpl", "Binding"};

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            StringBuilder camel = new StringBuilder();
            // For "fragment_file" the parts "fragment" and "file" give "FragmentFile"; an empty
            // part, left by a doubled or edge underscore, is skipped.
            for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
                if (!part.isEmpty()) {
                    camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
            }
            // Order decides the result: the first package wins, and within it
            // "FragmentFileBindingImpl" is tried before "FragmentFileBinding".
            for (String pkg : PACKAGES) {
                for (String suffix : SUFFIXES) {
                    Class<?> cls;
                    try {
                        cls = Class.forName(pkg + "." + camel + suffix);
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    // An abstract Binding base cannot be instantiated, so the search moves on to
                    // the next candidate.
                    if (Modifier.isAbstract(cls.getModifiers())) continue;
                    try {
                        return (ViewDataBinding) cls.getConstructor(DataBindingComponent.class, View.class)
                                .newInstance(component, view);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Cannot create " + cls.getName(), e);
                    }
                }
            }
            // No concrete class in any package: null reports that this mapper knows no such
            // layout.
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // tag is "layout/<name>_0"
            if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) return 0;
            try {
                // For "layout/fragment_file_0" the name runs from index 7 to the last underscore,
                // giving "fragment_file"; a name with no such field yields 0.
                return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
            } catch (ReflectiveOperationException e) {
                return 0;
            }
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
