/*
 * Wraps a native store object behind a small state machine: products are registered while closed,
 * opened in one asynchronous batch, and then bought or queried for ownership one operation at a
 * time. Each async call records its handler, moves to a busy state, registers the store as an
 * async event source and starts the native operation. p_UpdateAsyncEvents is polled until the
 * native store stops running. It then unregisters, applies the result to the shared product lists
 * and hands the result to the stored handler.
 */
package com.valritor.sweets;

class c_MonkeyStore implements c_IAsyncEventSource{
	static c_MonkeyStore m_instance;
	BBMonkeyStore m__store;
	/**
	 * 0 closed, 1 open and idle, 2 opening, 3 buying, 4 collecting owned products; the checks
	 * treat any negative value as unavailable.
	 */
	int m__state;
	c_Stack3 m__products;
	BBProduct m__bbproducts[];
	c_IOnOpenStoreComplete m__onOpen;
	c_StringMap7 m__prods;
	c_Product m__all[];
	c_Product m__cons[];
	c_Product m__ncons[];
	c_Product m__buying;
	c_IOnBuyProductComplete m__onBuy;
	c_IOnGetOwnedProductsComplete m__onGetOwned;
	c_MonkeyStore(){
		m__store=null;
		m__state=0;
		m__products=new c_Stack3().m_Stack_new();
		m__bbproducts=new BBProduct[0];
		m__onOpen=null;
		m__prods=new c_StringMap7().m_StringMap_new();
		m__all=new c_Product[0];
		m__cons=new c_Product[0];
		m__ncons=new c_Product[0];
		m__buying=null;
		m__onBuy=null;
		m__onGetOwned=null;
	}
	public final c_MonkeyStore m_MonkeyStore_new(){
		// The constructor also publishes this object as the static instance, so a later
		// construction replaces it.
		c_MonkeyStore.m_instance=this;
		m__store=new BBMonkeyStore();
		return this;
	}
	// type: 1 = consumable, 2 = non-consumable
	public final void p_AddProducts(String identifier[],int type){
		if(m__state<0){
			bb_std_lang.error("Store unavailable");
		}
		if(m__state!=0){
			bb_std_lang.error("Store already open");
		}
		if(type!=1 && type!=2){
			bb_std_lang.error("Invalid product type");
		}
		String[] ids=identifier;
		int i=0;
		while(i<bb_std_lang.length(ids)){
			String id=ids[i];
			i=i+1;
			c_Product prod=new c_Product().m_Product_new();
			prod.identifier=id;
			prod.type=type;
			m__products.p_Push7(prod);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete handler){
		if(m__state<0){
			bb_std_lang.error("Store unavailable");
		}
		if(m__state!=0){
			bb_std_lang.error("Store already open");
		}
		// The stacked products are copied into the array handed to the native store, so products
		// added after this point are not sent.
		m__bbproducts=new BBProduct[m__products.p_Length2()];
		for(int i=0;i<m__products.p_Length2();i=i+1){
			m__bbproducts[i]=m__products.p_Get2(i);
		}
		m__onOpen=handler;
		// The busy state and the event registration happen before the native call starts, so
		// polling sees a running operation.
		m__state=2;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.OpenStoreAsync(m__bbproducts);
	}
	public final c_Product p_GetProduct(String id){
		return m__prods.p_Get(id);
	}
	@Override
	public final void p_UpdateAsyncEvents(){
		// Returns without doing anything until the native operation has finished, so it is safe to
		// call every frame.
		if(m__store.IsRunning()){
			return;
		}
		// Unregistering and resetting the state before a handler runs lets that handler start the
		// next operation.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int errcode=m__store.GetResult();
		if(m__state==2){
			c_Stack3 all=new c_Stack3().m_Stack_new();
			c_Stack3 cons=new c_Stack3().m_Stack_new();
			c_Stack3 ncons=new c_Stack3().m_Stack_new();
			c_Stack3 interrupted=new c_Stack3().m_Stack_new();
			if(errcode==0){
				c_Enumerator2 t_e=m__products.p_ObjectEnumerator();
				while(t_e.p_HasNext()){
					c_Product prod=t_e.p_NextObject();
					// Products the store did not mark valid are left out of every list and out of
					// the lookup map.
					if(!prod.valid){
						continue;
					}
					all.p_Push7(prod);
					m__prods.p_Set10(prod.identifier,prod);
					if(prod.type==1){
						cons.p_Push7(prod);
					}
					if(prod.type==2){
						ncons.p_Push7(prod);
					}
					if(prod.interrupted){
						interrupted.p_Push7(prod);
					}
					// The interrupted flag is cleared once the product has been reported, so it is
					// only reported once.
					prod.interrupted=false;
				}
				m__state=1;
			}else{
				c_Enumerator2 t_e2=m__products.p_ObjectEnumerator();
				while(t_e2.p_HasNext()){
					c_Product prod2=t_e2.p_NextObject();
					if(!prod2.valid){
						continue;
					}
					if(!prod2.interrupted){
						continue;
					}
					interrupted.p_Push7(prod2);
				}
				// A failed open returns to the closed state, so products can be added and the open
				// retried; the three product arrays become empty.
				m__state=0;
			}
			m__all=all.p_ToArray();
			m__cons=cons.p_ToArray();
			m__ncons=ncons.p_ToArray();
			c_IOnOpenStoreComplete handler=m__onOpen;
			// The handler slot is cleared before the call so the handler can start a new open.
			m__onOpen=null;
			handler.p_OnOpenStoreComplete(errcode,interrupted.p_ToArray());
		}else{
			if(m__state==3){
				if(errcode==0){
					// Only non-consumables are marked owned after a successful purchase;
					// consumables keep no ownership flag.
					if(m__buying.type==2){
						m__buying.owned=true;
					}
				}
				m__state=1;
				c_IOnBuyProductComplete handler2=m__onBuy;
				m__onBuy=null;
				handler2.p_OnBuyProductComplete(errcode,m__buying);
			}else{
				if(m__state==4){
					c_Stack3 owned=new c_Stack3().m_Stack_new();
					if(errcode==0){
						// Ownership is read from the owned flags on the non-consumable list; on an
						// error the handler gets an empty array.
						c_Product[] products=m__ncons;
						int i=0;
						while(i<bb_std_lang.length(products)){
							c_Product prod3=products[i];
							i=i+1;
							if(prod3.owned){
								owned.p_Push7(prod3);
							}
						}
					}
					m__state=1;
					c_IOnGetOwnedProductsComplete handler3=m__onGetOwned;
					m__onGetOwned=null;
					handler3.p_OnGetOwnedProductsComplete(errcode,owned.p_ToArray());
				}else{
					bb_std_lang.error("INTERNAL ERROR");
				}
			}
		}
	}
	public final boolean p_IsBusy(){
		// True in states 2, 3 and 4, while an async operation is in flight.
		return m__state>1;
	}
	public final boolean p_IsOpen(){
		// True in states 1, 3 and 4: the store finished opening, even if it is busy now.
		return m__state>0 && m__state!=2;
	}
	public final void p_BuyProductAsync(c_Product product,c_IOnBuyProductComplete handler){
		if(m__state<0){
			bb_std_lang.error("Store unavailable");
		}
		if(m__state==0){
			bb_std_lang.error("Store not open");
		}
		if(m__state!=1){
			bb_std_lang.error("Store currently busy");
		}
		m__buying=product;
		m__onBuy=handler;
		m__state=3;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.BuyProductAsync(product);
	}
	public final c_Product[] p_GetProducts(){
		return m__all;
	}
	/**
	 * Both arrays stay empty until an open succeeds.
	 */
	public final c_Product[] p_GetProducts2(int type){
		if(type!=1 && type!=2){
			bb_std_lang.error("Invalid product type");
		}
		if(type==1){
			return m__cons;
		}
		return m__ncons;
	}
}
