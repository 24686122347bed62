package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsalio.moyuapp.databinding.FragmentMsgListBinding;

/**
 * The conversation list page of the message tab (fragment_msg_list).
 */
public class SweetMsgFragment extends Fragment {

    public static Fragment getInstance() {
        return new SweetMsgFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMsgListBinding binding = FragmentMsgListBinding.inflate(inflater, container, false);
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        return binding.getRoot();
    }
}
