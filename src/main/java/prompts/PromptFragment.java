package prompts;

import androidx.fragment.app.Fragment;

/**
 * The prompt screen; its callers read only DEFAULT_VALUE.
 */
public class PromptFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
}
