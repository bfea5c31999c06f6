/*
 * Empty FragmentActivity base; ProcessoLogin casts its activity to this type.
 */
package br.com.lannevio;

import androidx.fragment.app.FragmentActivity;

public class ActivityExtended extends FragmentActivity {
}
