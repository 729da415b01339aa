/*
 * Maps layout resource ids and root-view tags to the matching binding classes, and binding
 * variable ids back to their names. getLayoutId turns a root view's tag string into a layout id.
 * getDataBinder turns that id plus the inflated root view into a binding by calling the binding
 * class's static bind. convertBrIdToString reads the InnerBrLookup table, whose order mirrors the
 * integer constants in BR. Unrecognised tags give 0 and unrecognised ids give null, so callers
 * must check each result.
 */
package android.databinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;
    public DataBinderMapper() {
    }
    /**
     * Delegates to the binding class's bind(view, component), which throws if the view's tag does
     * not match that layout. A layout id not listed falls out of the switch and yields null.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case de.zendavel.emotrack1.R.layout.activity_main:
                    return de.zendavel.emotrack1.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.base_activity_scene_container:
                    return de.zendavel.emotrack1.databinding.BaseActivitySceneContainerBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.data_checkbox:
                    return de.zendavel.emotrack1.databinding.DataCheckboxBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.data_radio_button_selection:
                    return de.zendavel.emotrack1.databinding.DataRadioButtonSelectionBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.fragment_question_checkbox:
                    return de.zendavel.emotrack1.databinding.FragmentQuestionCheckboxBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.fragment_question_selection:
                    return de.zendavel.emotrack1.databinding.FragmentQuestionSelectionBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.fragment_question_text:
                    return de.zendavel.emotrack1.databinding.FragmentQuestionTextBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.fragment_question_weight:
                    return de.zendavel.emotrack1.databinding.FragmentQuestionWeightBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.fragment_question_weight_collection:
                    return de.zendavel.emotrack1.databinding.FragmentQuestionWeightCollectionBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.layout_question_slider:
                    return de.zendavel.emotrack1.databinding.LayoutQuestionSliderBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.scene_login:
                    return de.zendavel.emotrack1.databinding.SceneLoginBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.scene_login_loading:
                    return de.zendavel.emotrack1.databinding.SceneLoginLoadingBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.scene_study_end:
                    return de.zendavel.emotrack1.databinding.SceneStudyEndBinding.bind(view, bindingComponent);
                case de.zendavel.emotrack1.R.layout.scene_survey_end:
                    return de.zendavel.emotrack1.databinding.SceneSurveyEndBinding.bind(view, bindingComponent);
        }
        return null;
    }
    /**
     * Variant for a layout bound from several root views; it has no cases, so every call returns
     * null whatever the layout id.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }
    /**
     * Resolves a tag to its layout id. A null tag or one not listed returns 0, which callers treat
     * as the not-found answer.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The switch on the hash narrows the search to a single candidate string. The equals check
        // inside that case rejects a different tag that merely shares the hash; such a tag reaches
        // break and then returns 0.
        final int hashCode = tag.hashCode();
        switch(hashCode) {
            case -2066166216:  {
                if(tag.equals("layout/fragment_question_weight_0")) {
                    return de.zendavel.emotrack1.R.layout.fragment_question_weight;
                }
                break;
            }
            case -1750997436:  {
                if(tag.equals("layout/data_radio_button_selection_0")) {
                    return de.zendavel.emotrack1.R.layout.data_radio_button_selection;
                }
                break;
            }
            case -1035063443:  {
                if(tag.equals("layout/fragment_question_text_0")) {
                    return de.zendavel.emotrack1.R.layout.fragment_question_text;
                }
                break;
            }
            case -1014077950:  {
                if(tag.equals("layout/scene_login_0")) {
                    return de.zendavel.emotrack1.R.layout.scene_login;
                }
                break;
            }
            case -893764220:  {
                if(tag.equals("layout/data_checkbox_0")) {
                    return de.zendavel.emotrack1.R.layout.data_checkbox;
                }
                break;
            }
            case -831448360:  {
                if(tag.equals("layout/base_activity_scene_container_0")) {
                    return de.zendavel.emotrack1.R.layout.base_activity_scene_container;
                }
                break;
            }
            case -469032453:  {
                if(tag.equals("layout/layout_question_slider_0")) {
                    return de.zendavel.emotrack1.R.layout.layout_question_slider;
                }
                break;
            }
            case -369477373:  {
                if(tag.equals("layout/fragment_question_checkbox_0")) {
                    return de.zendavel.emotrack1.R.layout.fragment_question_checkbox;
                }
                break;
            }
            case 374089671:  {
                if(tag.equals("layout/fragment_question_weight_collection_0")) {
                    return de.zendavel.emotrack1.R.layout.fragment_question_weight_collection;
                }
                break;
            }
            case 423753077:  {
                if(tag.equals("layout/activity_main_0")) {
                    return de.zendavel.emotrack1.R.layout.activity_main;
                }
                break;
            }
            case 462036430:  {
                if(tag.equals("layout/fragment_question_selection_0")) {
                    return de.zendavel.emotrack1.R.layout.fragment_question_selection;
                }
                break;
            }
            case 521325822:  {
                if(tag.equals("layout/scene_study_end_0")) {
                    return de.zendavel.emotrack1.R.layout.scene_study_end;
                }
                break;
            }
            case 523387007:  {
                if(tag.equals("layout/scene_survey_end_0")) {
                    return de.zendavel.emotrack1.R.layout.scene_survey_end;
                }
                break;
            }
            case 1222246847:  {
                if(tag.equals("layout/scene_login_loading_0")) {
                    return de.zendavel.emotrack1.R.layout.scene_login_loading;
                }
                break;
            }
        }
        return 0;
    }
    /**
     * Indexes sKeys directly, so ids outside 0 to length-1 return null. For example, id 7 gives
     * "viewModel", while id 8 or -1 gives null because the table has eight entries.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * As a nested static class, it builds the array only when convertBrIdToString first reads it.
     * Each entry's index must equal the value of the BR constant with the same name, so adding a
     * variable means updating both in the same order.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"activity"
            ,"answer"
            ,"count"
            ,"fragment"
            ,"question"
            ,"view"
            ,"viewModel"};
    }
}
