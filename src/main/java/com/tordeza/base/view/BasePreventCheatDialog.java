/*
 * Shows a full-width dialog that cannot be cancelled and has two panels. The lock panel offers to
 * submit the paper or to unlock. The unlock panel has a ten-digit keypad and four masked code
 * slots. A digit click goes through onClick to setNumber, which marks the slot at mPasswordIndex
 * and appends the digit to codeBuffer; on the fourth digit, toDeLock hands the code to the host
 * activity through PreventCheatDialogImp. mPasswordIndex and codeBuffer hold the shared entry
 * state and are kept in step by setNumber, deleteNumber, back and setErrorVisible. The host
 * answers a wrong code by calling setErrorVisible.
 */
package com.tordeza.base.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.R;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("DefaultFileTemplate")
public class BasePreventCheatDialog extends DialogFragment implements View.OnClickListener {

    public static final String EXAM_ID = "examId";
    /**
     * Hot-patch hook from the Robust library. While it is null, every method runs its own body.
     * Once it is set, PatchProxy.isSupport decides, by each method's number, whether the call is
     * forwarded to the patch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Digits entered so far, in order. It is created in onCreateDialog, so every method that
     * touches it assumes the dialog has already been built. Its length always equals
     * mPasswordIndex.
     */
    private StringBuffer codeBuffer;

    LinearLayout rlDeLock;
    RelativeLayout rlLock;
    private TextView tvErrorHint;
    /**
     * Number of digits entered, from 0 to 4. It also picks which of the four slot views setText
     * changes, so slot k shows digit k.
     */
    private int mPasswordIndex = 0;
    private TextView tvNumberOne;
    private TextView tvNumberTwo;
    private TextView tvNumberThree;
    private TextView tvNumberFour;

    public BasePreventCheatDialog() {
    }

    /**
     * Shows a new dialog under a fixed tag and returns it, so the caller can later call
     * setErrorVisible on it.
     */
    public static BasePreventCheatDialog showNewInstance(FragmentManager fm) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fm}, null, changeQuickRedirect, true, 2178)) {
            return (BasePreventCheatDialog) PatchProxy.accessDispatch(new Object[]{fm}, null, changeQuickRedirect, true, 2178);
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            // Any dialog already shown under the same tag is removed in the same transaction, so
            // only one copy stays on screen.
            Fragment prev = fm.findFragmentByTag("BasePreventCheatDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            BasePreventCheatDialog newFragment = new BasePreventCheatDialog();
            // show adds the fragment to ft and commits the transaction.
            newFragment.show(ft, "BasePreventCheatDialog");
            return newFragment;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2179)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2179);
        } else {
            // A fresh, empty buffer is made each time the dialog is built.
            codeBuffer = new StringBuffer();
            //noinspection deprecation
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_base_prevent_cheat, null);
            rlLock = customView.findViewById(R.id.rl_lock);
            rlDeLock = customView.findViewById(R.id.rl_de_lock);
            tvErrorHint = customView.findViewById(R.id.tv_error_hint);
            TextView tvHintBottom = customView.findViewById(R.id.tv_hint_bottom);
            // The bottom hint comes from a string resource parsed as HTML, so markup in that
            // string is rendered.
            tvHintBottom.setText(Html.fromHtml(getString(R.string.exam_ui_locked_hint_content)));


            tvNumberOne = customView.findViewById(R.id.tv_one);
            tvNumberTwo = customView.findViewById(R.id.tv_two);
            tvNumberThree = customView.findViewById(R.id.tv_three);
            tvNumberFour = customView.findViewById(R.id.tv_four);


            // Every keypad, delete, cancel, submit and unlock button routes to onClick below.
            customView.findViewById(R.id.btn_one).setOnClickListener(this);
            customView.findViewById(R.id.btn_two).setOnClickListener(this);
            customView.findViewById(R.id.btn_three).setOnClickListener(this);
            customView.findViewById(R.id.btn_four).setOnClickListener(this);
            customView.findViewById(R.id.btn_five).setOnClickListener(this);

            customView.findViewById(R.id.btn_six).setOnClickListener(this);
            customView.findViewById(R.id.btn_seven).setOnClickListener(this);
            customView.findViewById(R.id.btn_eight).setOnClickListener(this);
            customView.findViewById(R.id.btn_nine).setOnClickListener(this);
            customView.findViewById(R.id.btn_zero).setOnClickListener(this);

            customView.findViewById(R.id.ib_delete).setOnClickListener(this);
            customView.findViewById(R.id.ib_cancel).setOnClickListener(this);

            customView.findViewById(R.id.btn_commit_paper).setOnClickListener(this);
            customView.findViewById(R.id.btn_de_lock).setOnClickListener(this);

            // The Dialog is built here with its own style and this view as its content, instead of
            // through onCreateView.
            Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);

            dialog.setContentView(customView);
            dialog.setTitle(null);
            // Marking the fragment non-cancelable stops the back key and outside taps from closing
            // it. Within this class, the dialog only closes itself after commitPaper.
            this.setCancelable(false);

            // The window width is set to the screen width in pixels and the height to match its
            // parent. getWindow can return null, which is why it is checked.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(dm.widthPixels, WindowManager.LayoutParams.MATCH_PARENT);
            }
            return dialog;
        }
    }

    @Override
    public void onClick(View v) {
        // A digit button sets number and falls through to setNumber. The other buttons do their
        // own work and return early.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2180)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2180);
        } else {
            // The default of 0 is also the value for btn_zero, so that branch only clears the
            // hint.
            int number = 0;
            int id = v.getId();
            if (id == R.id.btn_one) {

                // Any digit press hides an earlier wrong-code hint. INVISIBLE keeps the hint's
                // space, so the keypad does not move.
                if (tvErrorHint.getVisibility() == View.VISIBLE) {
                    tvErrorHint.setVisibility(View.INVISIBLE);
                }
                number = 1;

            } else if (id == R.id.btn_two) {
                if (tvErrorHint.getVisibility() == View.VISIBLE) {
                    tvErrorHint.setVisibility(View.INVISIBLE);
                }
                number = 2;

            } else if (id == R.id.btn_three) {
                if (tvErrorHint.getVisibility() == View.VISIBLE) {
                    tvErrorHint.setVisibility(View.INVISIBLE);
                }
                number = 3;

            } else if (id == R.id.btn_four) {
                if (tvErrorHint.getVisibility() == View.VISIBLE) {
                    tvErrorHint.setVisibility(View.INVISIBLE);
                }
                number = 4;

            } else if (id == R.id.btn_five) {
                if (tvErrorHint.getVisibility() == View.VISIBLE) {
                    tvErrorHint.setVisibility(View.INVISIBLE);
                }
                number = 5;

            } else if (id == R.id.btn_six) {
                if (tvErrorHint.getVisibility() == View.VISIBLE) {
                    tvErrorHint.setVisibility(View.INVISIBLE);
                }
                number = 6;

            } else if (id == R.id.btn_seven) {
                if (tvErrorHint.getVisibility() == View.VISIBLE) {
                    tvErrorHint.setVisibility(View.INVISIBLE);
                }
                number = 7;

            } else if (id == R.id.btn_eight) {
                if (tvErrorHint.getVisibility() == View.VISIBLE) {
                    tvErrorHint.setVisibility(View.INVISIBLE);
                }
                number = 8;

            } else if (id == R.id.btn_nine) {
                if (tvErrorHint.getVisibility() == View.VISIBLE) {
                    tvErrorHint.setVisibility(View.INVISIBLE);
                }
                number = 9;

            } else if (id == R.id.btn_zero) {
                if (tvErrorHint.getVisibility() == View.VISIBLE) {
                    tvErrorHint.setVisibility(View.INVISIBLE);
                }
                number = 0;


            } else if (id == R.id.ib_delete) {
                // Returns right away so that setNumber(0) is not reached.
                deleteNumber();
                return;
            } else if (id == R.id.ib_cancel) {
                // Starts the fade back to the lock panel. back() then resets the entry and sets
                // both panels' visibility at once, without waiting for the animation.
                backToShowLockView();
                back();
                return;

            } else if (id == R.id.btn_de_lock) {
                showDeLockView();
                return;
            } else if (id == R.id.btn_commit_paper) {
                // The host activity must implement PreventCheatDialogImp, or this cast throws
                // ClassCastException. If the fragment is detached, getActivity is null and nothing
                // happens.
                PreventCheatDialogImp imp = (PreventCheatDialogImp) getActivity();
                if (imp != null) {
                    imp.commitPaper();
                    dismiss();
                }

                return;
            }
            // Only digit buttons get here. For example, btn_seven sets number to 7 and calls
            // setNumber(7).
            setNumber(number);
        }
    }

    /**
     * Fades out the lock panel and fades in the unlock panel, each over 500 ms. The lock panel
     * becomes GONE when its fade stops. The unlock panel is made VISIBLE when its fade starts, so
     * the fade-in can be seen.
     */
    private void showDeLockView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2181)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2181);
        } else {
            ViewAnimator.animate(rlLock)
                    .alpha(1, 0)
                    .duration(500)
                    .onStop(new AnimationListener.Stop() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onStop() {
                            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2174)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2174);
                            } else {
                                rlLock.setVisibility(View.GONE);
                            }
                        }
                    })
                    .start();
            ViewAnimator.animate(rlDeLock)
                    .onStart(new AnimationListener.Start() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onStart() {
                            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2175)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2175);
                            } else {
                                rlDeLock.setVisibility(View.VISIBLE);
                            }
                        }
                    })
                    .alpha(0, 1)
                    .duration(500)
                    .start();
        }
    }

    /**
     * The reverse of showDeLockView. The lock panel is made VISIBLE as its fade-in starts, and the
     * unlock panel becomes GONE once its 500 ms fade-out ends.
     */
    private void backToShowLockView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2182)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2182);
        } else {
            ViewAnimator.animate(rlLock)
                    .alpha(0, 1)
                    .onStart(new AnimationListener.Start() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onStart() {
                            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2176)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2176);
                            } else {
                                rlLock.setVisibility(View.VISIBLE);
                            }
                        }
                    })
                    .duration(500)
                    .start();
            ViewAnimator.animate(rlDeLock)
                    .onStop(new AnimationListener.Stop() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onStop() {
                            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2177)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2177);
                            } else {
                                rlDeLock.setVisibility(View.GONE);
                            }
                        }
                    })
                    .alpha(1, 0)
                    .duration(500)
                    .start();
        }
    }

    /**
     * Marks the slot at the current index before the index grows. For example, at index 2 the
     * third slot shows "*" on a blue circle, "5" is appended and the index becomes 3. At index 4,
     * setText matches no case and the check below fails, so extra presses change nothing until the
     * entry is reset.
     */
    private void setNumber(int i) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{i}, this, changeQuickRedirect, false, 2183)) {
            PatchProxy.accessDispatchVoid(new Object[]{i}, this, changeQuickRedirect, false, 2183);
        } else {
            String s = "" + i;
            setText("*", R.drawable.bg_cheat_number_blue_circle);
            if (mPasswordIndex <= 3) {
                codeBuffer.append(s);

                mPasswordIndex++;
                // Because the index then stays at 4, toDeLock runs once for each full code.
                if (mPasswordIndex == 4) {
                    toDeLock();
                }
            }

        }
    }

    /**
     * Sends the collected code, such as "0725", to the host as a string, so leading zeros are
     * kept. The host decides whether to unlock or to call setErrorVisible.
     */
    private void toDeLock() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2184)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2184);
        } else {
            PreventCheatDialogImp imp = (PreventCheatDialogImp) getActivity();
            if (imp != null) {
                imp.deBlock(codeBuffer.toString());
            }
        }
    }

    /**
     * Called by the host to reject a code. It shows the hint, empties the buffer, sets the index
     * to 0 and turns all four slots back to blank white circles. Unlike back, it leaves the panels
     * as they are. It must only be called after onCreateDialog, because the views are assigned
     * there.
     */
    public void setErrorVisible() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2185)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2185);
        } else {
            tvErrorHint.setVisibility(View.VISIBLE);
            codeBuffer.delete(0, codeBuffer.length());
            mPasswordIndex = 0;
            tvNumberOne.setText("");
            tvNumberTwo.setText("");
            tvNumberThree.setText("");
            tvNumberFour.setText("");


            tvNumberOne.setBackgroundResource(R.drawable.bg_cheat_number_white_circle);
            tvNumberTwo.setBackgroundResource(R.drawable.bg_cheat_number_white_circle);
            tvNumberThree.setBackgroundResource(R.drawable.bg_cheat_number_white_circle);
            tvNumberFour.setBackgroundResource(R.drawable.bg_cheat_number_white_circle);
        }
    }

    /**
     * Does the same entry reset as setErrorVisible, but hides the hint and puts the lock panel
     * back at once.
     */
    private void back() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2186)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2186);
        } else {
            codeBuffer.delete(0, codeBuffer.length());
            mPasswordIndex = 0;
            tvNumberOne.setText("");
            tvNumberTwo.setText("");
            tvNumberThree.setText("");
            tvNumberFour.setText("");

            tvNumberOne.setBackgroundResource(R.drawable.bg_cheat_number_white_circle);
            tvNumberTwo.setBackgroundResource(R.drawable.bg_cheat_number_white_circle);
            tvNumberThree.setBackgroundResource(R.drawable.bg_cheat_number_white_circle);
            tvNumberFour.setBackgroundResource(R.drawable.bg_cheat_number_white_circle);

            tvErrorHint.setVisibility(View.INVISIBLE);
            rlDeLock.setVisibility(View.GONE);
            rlLock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除一个数字
     */
    private void deleteNumber() {
        // Removes the last digit. The index is lowered first, so setText clears the slot that was
        // just filled. For example, at index 3 the index becomes 2, the last digit is removed and
        // the third slot is cleared. At index 0 nothing is removed, and the first slot is set
        // blank and white again.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2187)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2187);
        } else {
            if (mPasswordIndex > 0) {
                mPasswordIndex--;
                codeBuffer.deleteCharAt(codeBuffer.length() - 1);
            }
            setText("", R.drawable.bg_cheat_number_white_circle);
        }
    }

    /**
     * mPasswordIndex picks the slot: 0 to 3 map to the four views in order, and any other value
     * changes nothing. Passing 0 to setBackgroundResource clears the old background before the new
     * one is applied.
     */
    private void setText(String value, int backgroundRes) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{value, new Integer(backgroundRes)}, this, changeQuickRedirect, false, 2188)) {
            PatchProxy.accessDispatchVoid(new Object[]{value, new Integer(backgroundRes)}, this, changeQuickRedirect, false, 2188);
        } else {
            switch (mPasswordIndex) {
                case 0:
                    tvNumberOne.setText(value);
                    tvNumberOne.setBackgroundResource(0);
                    tvNumberOne.setBackgroundResource(backgroundRes);
                    break;
                case 1:
                    tvNumberTwo.setText(value);
                    tvNumberTwo.setBackgroundResource(0);
                    tvNumberTwo.setBackgroundResource(backgroundRes);
                    break;
                case 2:

                    tvNumberThree.setText(value);
                    tvNumberThree.setBackgroundResource(0);
                    tvNumberThree.setBackgroundResource(backgroundRes);
                    break;
                case 3:

                    tvNumberFour.setText(value);
                    tvNumberFour.setBackgroundResource(0);
                    tvNumberFour.setBackgroundResource(backgroundRes);
                    break;
            }
        }
    }


    /**
     * Contract the host activity must implement. commitPaper runs when the submit button is
     * pressed, just before the dialog closes itself. deBlock gets the four-digit code once it is
     * complete.
     */
    public interface PreventCheatDialogImp {
        void commitPaper();

        void deBlock(String code);
    }
}
