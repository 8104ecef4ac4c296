/*
 * Hosts five tabs, each running one activity, and switches between them when a button in the
 * main_radio group is checked. The radio buttons and tabs are linked only through the tag strings,
 * so adding a tab needs both a new spec and a matching switch case.
 */
package com.draletro.coach;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TabHost;

public class MainTabActivity extends TabActivity {

	public static final String TAB_ANIM = "tabAnim";
	public static final String TAB_NUTRI = "tabNutri";
	public static final String TAB_PLAN = "tabPlan";
	public static final String TAB_FIT = "tabFit";
	public static final String TAB_ABOUT = "tabAbout";
	
	private Intent anim;
	private Intent nutri;
	private Intent fit;
	private Intent plan;
	private Intent about;
	
	/**
	 * Shared across the app through the class. ChooseActivity sets it before starting this
	 * activity, and onCreate copies it into the anim intent; the initial value applies when
	 * nothing has set it.
	 */
	public static String part = "肩部";
	
	private TabHost tabHost;
	private RadioGroup group;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, because Android throws if this
		// call comes after content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_tab);
		
		group = (RadioGroup) findViewById(R.id.main_radio);
		
		anim = new Intent(this,AnimActivity.class);
		// The value is copied into the extra when the intent is built, so later changes to part do
		// not reach a tab already set up.
		anim.putExtra("part", part);
		
		nutri = new Intent(this,NutriActivity.class);
		
		fit = new Intent(this,FitActivity.class);

		plan = new Intent(this,PlanActivity.class);
		
		about = new Intent(this,About.class);
		
		
		tabHost = getTabHost();
		
		tabHost.addTab(tabHost.newTabSpec(TAB_ANIM)
				.setIndicator(TAB_ANIM)
				.setContent(anim));
				
		tabHost.addTab(tabHost.newTabSpec(TAB_NUTRI)
				.setIndicator(TAB_NUTRI)
				.setContent(nutri));
		
		tabHost.addTab(tabHost.newTabSpec(TAB_FIT)
				.setIndicator(TAB_FIT)
				.setContent(fit));
		
		tabHost.addTab(tabHost.newTabSpec(TAB_PLAN)
				.setIndicator(TAB_PLAN)
				.setContent(plan));
		
		tabHost.addTab(tabHost.newTabSpec(TAB_ABOUT)
				.setIndicator(TAB_ABOUT)
				.setContent(about));

		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// An ID not listed in the cases leaves the current tab as it is.
				switch (checkedId) {
				case R.id.radio_button0:
					tabHost.setCurrentTabByTag(TAB_ANIM);
					break;
				case R.id.radio_button1:
					tabHost.setCurrentTabByTag(TAB_NUTRI);
					break;
				case R.id.radio_button2:
					tabHost.setCurrentTabByTag(TAB_FIT);
					break;
				case R.id.radio_button3:
					tabHost.setCurrentTabByTag(TAB_PLAN);
					break;
				case R.id.radio_button4:
					tabHost.setCurrentTabByTag(TAB_ABOUT);
					break;
				}
				
			}
		});
		
	}
	
	
}
