package com.chad.library;

import androidx.databinding.DataBinderMapper;

/**
 * Stand-in for the recycler adapter library's data binding mapper, which no reachable registry
 * serves; it maps no layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
