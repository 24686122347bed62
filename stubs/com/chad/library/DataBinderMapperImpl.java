// Stand-in for BRVAH's generated data-binding mapper: it has no layouts of its own.
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
