package com.valbedor.milestones.milestones;

import R3.m_2;
import R3.n_2;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import androidx.appcompat.app.c_2;

import app.ui2.ToolbarFabBinding;

public final class ViewBindingFactory extends n_2 implements Q3.a_2 {
    final c_2 activity;

    @Override
    public final ViewBinding d() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        m_2.e(layoutInflater, "getLayoutInflater(...)");
        return ToolbarFabBinding.inflate(layoutInflater);
    }

    public ViewBindingFactory(c_2 appCompatActivity) {
        super(0);
        this.activity = appCompatActivity;
    }
}
