package prompts;

import androidx.fragment.app.Fragment;

/**
 * A prompt screen; its alerts' buttons only close them (DismissAction kind 1).
 */
public class PromptFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
}
