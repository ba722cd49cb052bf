/*
 * View state for PlainView; it declares no commands of its own.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class PlainViewState extends MvpViewState<PlainView> implements PlainView {

}
