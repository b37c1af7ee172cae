/*
 * Robolectric checks of start-up. The first test relies on App having set up its context, the city
 * table and RxHttp: a listed city maps to its code, an unlisted one to "", and building a request
 * does not throw. The second checks that exactly two library binding mappers are collected, in
 * order.
 */
package com.cysazo.laekjlr.jiliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBinderMapper;

import com.cysazo.laekjlr.jiliang.util.CityCodeUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rxhttp.wrapper.param.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appStartOpensTheDatabaseAndTheHttpLayer() {
        assertTrue(App.getContext() != null);
        assertEquals("101010100", CityCodeUtil.getCityCode("北京"));
        assertEquals("", CityCodeUtil.getCityCode("三沙"));
        RxHttp.postForm("api/queryConfigByKey");
    }

    @Test
    public void dataBinderMapperCollectsTheTwoLibraryMappers() {
        List<DataBinderMapper> mappers = new DataBinderMapperImpl().collectDependencies();
        assertEquals(2, mappers.size());
        assertTrue(mappers.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        assertTrue(mappers.get(1) instanceof com.chad.library.DataBinderMapperImpl);
    }
}
