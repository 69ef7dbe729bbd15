/*
 * Checks that every layout the generated data-binding mapper knows inflates into a binding class
 * named after the layout, and that none of that binding's public final view fields is null. The
 * mapper is asked by reflection which R.layout names it maps. Each mapped layout is inflated with
 * the app theme and counted, so the exact total catches layouts that are added to or dropped from
 * binding.
 */
package com.draralix.www.client;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Each layout that DataBinderMapperImpl maps inflates through DataBindingUtil into its own binding
 * class, with every view the binding holds found at its id with its type.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutBinds() throws Exception {
        // The generated mapper's constructor is not public, so the class is loaded by name and the
        // constructor made accessible.
        Constructor<?> ctor = Class.forName("android.databinding.DataBinderMapperImpl").getDeclaredConstructor();
        ctor.setAccessible(true);
        Object mapper = ctor.newInstance();
        Method layoutOf = mapper.getClass().getMethod("getLayoutId", String.class);
        // A context themed with AppTheme lets layouts that read theme attributes inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // getLayoutId takes the tag form layout/name_0 and returns 0 for a layout it does not
            // map, which is skipped.
            if ((int) layoutOf.invoke(mapper, "layout/" + name + "_0") == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertNotNull(name, binding);
            StringBuilder cls = new StringBuilder();
            // Capitalises each underscore-separated part, so activity_main becomes
            // ActivityMainBinding.
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, cls + "Binding", binding.getClass().getSimpleName());
            for (Field view : binding.getClass().getDeclaredFields()) {
                int m = view.getModifiers();
                // Public final instance fields are the views the binding holds; static fields are
                // not views and are skipped.
                if (Modifier.isPublic(m) && Modifier.isFinal(m) && !Modifier.isStatic(m)) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            bound++;
        }
        assertEquals(105, bound);
    }
}
