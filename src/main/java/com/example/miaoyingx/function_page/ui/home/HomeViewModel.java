package com.example.miaoyingx.function_page.ui.home;

import androidx.lifecycle.ViewModel;

/** The home tab's view model (HomeFragment holds a field of this type). */
public class HomeViewModel extends ViewModel {
}
