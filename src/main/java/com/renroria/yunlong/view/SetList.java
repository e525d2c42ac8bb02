/*
 * LinkedList whose add(T) appends only elements not already present by equals, and returns false
 * for a duplicate.
 */
package com.renroria.yunlong.view;

import java.util.Iterator;
import java.util.LinkedList;

public class SetList<T> extends LinkedList<T> {

	private static final long serialVersionUID = 1434324234L;

	public SetList() {
		super();
	}


	@Override
	public boolean add(T object){
		if(this.size() == 0){
			return super.add(object);
		}else{
			boolean ret = false;
			// Linear scan, so each add costs time proportional to the list size.
			for(T t : this){
				if(t.equals(object)){
					ret = true;
					break;
				}
			}
			if(ret){
				return false;
			}else{
				return super.add(object);
			}
		}
	}
	
	
}
