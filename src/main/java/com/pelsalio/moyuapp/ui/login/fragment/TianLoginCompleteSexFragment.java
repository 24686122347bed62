/*
 * Shows two choices backed by LoginDataManager's gender. Tapping one stores 1 or 0 and highlights
 * it, and Next posts CompleteStepEvent only once a choice exists.
 */
package com.pelsalio.moyuapp.ui.login.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelsalio.moyuapp.databinding.FragmentLoginCompleteSexBinding;
import com.pelsalio.moyuapp.event.CompleteStepEvent;
import com.pelsalio.moyuapp.ui.login.LoginDataManager;
import com.pelsalio.moyuapp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile completion, step 1: the gender. "Next" moves on once one is chosen.
 */
public class TianLoginCompleteSexFragment extends Fragment {
    private FragmentLoginCompleteSexBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginCompleteSexBinding.inflate(inflater, container, false);
        binding.tvMan.setOnClickListener(v -> choose(1));
        binding.tvWoman.setOnClickListener(v -> choose(0));
        binding.tvNext.setOnClickListener(v -> {
            // -1 means nothing is chosen, and any negative value blocks moving on with a toast.
            if (LoginDataManager.getInstance().getGender() < 0) {
                ToastUtil.showToast("请选择性别");
                return;
            }
            EventBus.getDefault().post(new CompleteStepEvent());
        });
        // Redraws the stored choice whenever the view is rebuilt. With the initial -1, neither
        // option is highlighted and -1 is stored again.
        choose(LoginDataManager.getInstance().getGender());
        return binding.getRoot();
    }

    private void choose(int gender) {
        LoginDataManager.getInstance().setGender(gender);
        // Each option is highlighted only when the stored gender matches it, so choosing one
        // clears the other.
        binding.tvMan.setBackgroundColor(gender == 1 ? Color.parseColor("#FFE1E5") : Color.TRANSPARENT);
        binding.tvWoman.setBackgroundColor(gender == 0 ? Color.parseColor("#FFE1E5") : Color.TRANSPARENT);
    }
}
